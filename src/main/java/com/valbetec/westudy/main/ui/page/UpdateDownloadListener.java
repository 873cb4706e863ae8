/*
 * Forwards the events of an update download to the settings page. Start and pause only post a
 * refresh; progress, failure and completion each send the DownloadTask to the page handler as
 * message 2, 5 and 4, and failure also shows a toast with the task's error code.
 */
package com.valbetec.westudy.main.ui.page;

import android.os.Message;

import com.kingroot.common.network.download.DownloadListener;
import com.valbetec.mz.R;
import com.valbetec.westudy.network.update.DownloadTask;

    class UpdateDownloadListener extends DownloadListener<DownloadTask> {
        final SettingPage page;

        UpdateDownloadListener(SettingPage settingPage) {
            this.page = settingPage;
        }

        @Override
        public void onDownloadStarted(DownloadTask downloadTask) {
            this.page.postRefresh();
        }

        @Override
        public void onDownloadProgress(DownloadTask downloadTask) {
            Message obtainMessage = this.page.getHandler().obtainMessage(2);
            obtainMessage.obj = downloadTask;
            this.page.getHandler().sendMessage(obtainMessage);
        }

        @Override
        public void onDownloadFailed(DownloadTask downloadTask) {
            // Failure and completion delay the refresh by 1000 ms, while the message carrying the
            // task is sent at once.
            this.page.postRefreshDelayed(1000);
            Message obtainMessage = this.page.getHandler().obtainMessage(5);
            obtainMessage.obj = downloadTask;
            this.page.getHandler().sendMessage(obtainMessage);
            this.page.showToast(this.page.getResources().getString(R.string.download_fail) + " err:" + downloadTask.errorCode);
        }

        @Override
        public void onDownloadCompleted(DownloadTask downloadTask) {
            this.page.postRefreshDelayed(1000);
            Message obtainMessage = this.page.getHandler().obtainMessage(4);
            obtainMessage.obj = downloadTask;
            this.page.getHandler().sendMessage(obtainMessage);
        }

        @Override
        public void onDownloadPaused(DownloadTask downloadTask) {
            this.page.postRefresh();
        }
    }
