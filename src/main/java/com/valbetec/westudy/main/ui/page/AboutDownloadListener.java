/*
 * Relays update-download callbacks from the download framework to the about page. Each framework
 * callback casts its task to DownloadTask and hands it to a helper. State changes and
 * cancellations refresh the page's update state directly. Progress, success and failure are posted
 * as messages to the page's handler with the task attached, and success and failure also schedule
 * a page refresh one second later.
 */
package com.valbetec.westudy.main.ui.page;

import android.os.Message;

import com.kingroot.common.network.download.BaseDownloadTask;
import com.kingroot.common.network.download.DownloadListener;
import com.valbetec.mz.R;
import com.valbetec.westudy.network.update.DownloadTask;

/**
 * 有更新下载后的监听器
 */
class AboutDownloadListener extends DownloadListener {
    /**
     * The page whose handler, resources and refresh methods every callback uses.
     */
    final AboutSoftwarePage page;

    AboutDownloadListener(AboutSoftwarePage page) {
        this.page = page;
    }

    @Override
    public void onDownloadCancelled(BaseDownloadTask downloadTask) {
        // The cast expects every task given to this listener to be a DownloadTask; any other
        // subclass throws ClassCastException.
        onCancelled((DownloadTask) downloadTask);
    }

    @Override
    public void onDownloadProgress(BaseDownloadTask downloadTask) {
        notifyProgress((DownloadTask) downloadTask);
    }

    @Override
    public void onDownloadStateChanged(BaseDownloadTask downloadTask) {
        refreshState((DownloadTask) downloadTask);
    }

    @Override
    public void onDownloadCompleted(BaseDownloadTask downloadTask) {
        handleSuccess((DownloadTask) downloadTask);
    }

    @Override
    public void onDownloadFailed(BaseDownloadTask downloadTask) {
        handleError((DownloadTask) downloadTask);
    }


    public void refreshState(final DownloadTask task) {
        page.refreshUpdateState();
    }

    public void notifyProgress(final DownloadTask task) {
        // Progress goes out as message 2 with the task in obj, so the page handles it on its
        // handler's thread.
        Message message = page.getHandler().obtainMessage(2);
        message.obj = task;
        page.getHandler().sendMessage(message);
    }

    public void handleError(final DownloadTask task) {
        // A failure causes two things: a refresh after 1000 ms and message 5 carrying the failed
        // task.
        page.refreshDelayed(1000);
        Message message = page.getHandler().obtainMessage(5);
        message.obj = task;
        page.getHandler().sendMessage(message);

        // The toast text ends with the task's error code; for example, errorCode 3 gives the
        // download_fail string followed by " err:3".
        String errToast = page.getResources().getString(R.string.download_fail) + " err:" + task.errorCode;
        page.showToast(errToast);
    }

    public void handleSuccess(final DownloadTask task) {
        page.refreshDelayed(1000);
        Message message = page.getHandler().obtainMessage(4);
        message.obj = task;
        page.getHandler().sendMessage(message);
    }

    public void onCancelled(final DownloadTask task) {
        page.refreshUpdateState();
    }
}
