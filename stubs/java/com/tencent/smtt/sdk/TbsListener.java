// Stand-in for the Tencent TBS SDK (com.tencent.smtt.sdk), written from this app's callers.
package com.tencent.smtt.sdk;

/**
 * Told about the document kernel's download and install. The stand-in's kernel is built in, so
 * nothing is downloaded and these are not called.
 */
public interface TbsListener {
    void onDownloadFinish(int code);

    void onInstallFinish(int code);

    void onDownloadProgress(int progress);
}
