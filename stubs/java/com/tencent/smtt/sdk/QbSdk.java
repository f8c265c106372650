// Stand-in for the Tencent TBS SDK (com.tencent.smtt.sdk), written from this app's callers.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Set-up of the document kernel. The stand-in's kernel (TbsReaderView) needs no download: it is
 * ready at once, and initX5Environment reports that through the callback on the main thread.
 */
public class QbSdk {
    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean success);
    }

    /** Nothing is ever downloaded, so the setting has no effect. */
    public static void setDownloadWithoutWifi(boolean enabled) {
    }

    /** Nothing is ever downloaded or installed, so the listener is never called. */
    public static void setTbsListener(TbsListener listener) {
    }

    public static void initX5Environment(Context context, final PreInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCoreInitFinished();
                callback.onViewInitFinished(true);
            }
        });
    }
}
