// Stand-in for the okhttputils library (com.zhy.http.okhttp), written from this app's callers.
package com.zhy.http.okhttp.callback;

import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * Delivers the answer's body as a string.
 */
public abstract class StringCallback extends Callback<String> {
    @Override
    public String parseNetworkResponse(Response response) throws IOException {
        return response.body().string();
    }
}
