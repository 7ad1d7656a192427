/*
 * Receives a download's progress updates, then its success or failure.
 */
package com.belbefen.isdlink.appupdate;

/**
 * 下载监听者。
 */
public interface DownloadListener {

    void onProgress(int progress);

    void onSuccess();

    void onFailed();
}
