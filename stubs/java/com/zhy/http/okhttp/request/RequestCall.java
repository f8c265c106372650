// Stand-in for the okhttputils library (com.zhy.http.okhttp), written from this app's callers.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * A built request. execute runs it asynchronously (okhttp enqueue) and hands the answer to the
 * callback on the main thread. A non-2xx answer is an error.
 */
public class RequestCall {
    /** One shared client, so connections are reused; a call with its own timeouts uses a clone. */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Request request;
    private long readTimeOut;
    private long writeTimeOut;
    private long connTimeOut;

    public RequestCall(Request request) {
        this.request = request;
    }

    public RequestCall readTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        return this;
    }

    public RequestCall writeTimeOut(long writeTimeOut) {
        this.writeTimeOut = writeTimeOut;
        return this;
    }

    public RequestCall connTimeOut(long connTimeOut) {
        this.connTimeOut = connTimeOut;
        return this;
    }

    public <T> void execute(final Callback<T> callback) {
        OkHttpClient client = CLIENT;
        if (readTimeOut > 0 || writeTimeOut > 0 || connTimeOut > 0) {
            client = client.clone();
            if (readTimeOut > 0) client.setReadTimeout(readTimeOut, TimeUnit.MILLISECONDS);
            if (writeTimeOut > 0) client.setWriteTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
            if (connTimeOut > 0) client.setConnectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
        }
        final Handler main = new Handler(Looper.getMainLooper());
        client.newCall(request).enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request failed, IOException e) {
                postError(main, callback, e);
            }

            @Override
            public void onResponse(Response response) {
                if (!response.isSuccessful()) {
                    try {
                        response.body().close();
                    } catch (IOException ignored) {
                    }
                    postError(main, callback, new IOException("request failed, response code " + response.code()));
                    return;
                }
                final T result;
                try {
                    result = callback.parseNetworkResponse(response);
                } catch (Exception e) {
                    postError(main, callback, e);
                    return;
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResponse(result);
                    }
                });
            }
        });
    }

    private void postError(Handler main, final Callback<?> callback, final Exception e) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(request, e);
            }
        });
    }
}
