// Stand-in for the okhttputils library (com.zhy.http.okhttp), written from this app's callers.
package com.zhy.http.okhttp.callback;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * Receives a request's outcome. parseNetworkResponse runs on okhttp's thread; onError and
 * onResponse run on the main thread.
 */
public abstract class Callback<T> {
    public abstract T parseNetworkResponse(Response response) throws Exception;

    public abstract void onError(Request request, Exception e);

    public abstract void onResponse(T response);
}
