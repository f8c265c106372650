// Stand-in for the okhttputils library (com.zhy.http.okhttp), written from this app's callers.
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.PostFormBuilder;

/**
 * Entry point of the form-post requests (they go out through okhttp 2, see RequestCall).
 */
public class OkHttpUtils {
    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }
}
