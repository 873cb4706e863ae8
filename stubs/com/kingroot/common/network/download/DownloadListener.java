/*
 * Stand-in for the kingroot download listener (com.kingroot.common.network.download), which no
 * registry serves. Every call comes on the main thread; onDownloadStateChanged comes before the
 * call of each new state.
 */
package com.kingroot.common.network.download;

public abstract class DownloadListener<T extends BaseDownloadTask> {

    public void onDownloadStateChanged(T task) {
    }

    public void onDownloadStarted(T task) {
    }

    /** task.progress has moved on. */
    public void onDownloadProgress(T task) {
    }

    public void onDownloadPaused(T task) {
    }

    public void onDownloadCancelled(T task) {
    }

    /** task.errorCode tells why. */
    public void onDownloadFailed(T task) {
    }

    public void onDownloadCompleted(T task) {
    }
}
