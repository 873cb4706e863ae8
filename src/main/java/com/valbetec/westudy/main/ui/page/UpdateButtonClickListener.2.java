package com.valbetec.westudy.main.ui.page;

import android.view.View;

import com.valbetec.westudy.network.update.DownloadHandle;
import com.valbetec.westudy.network.update.UpdateManager;

class UpdateButtonClickListener implements View.OnClickListener {
    final AboutSoftwarePage page;

    UpdateButtonClickListener(AboutSoftwarePage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        DownloadHandle downloadHandle = UpdateManager.getInstance().getDownloadHandle();
        // With no download handle the click does nothing, not even a refresh. A finished download
        // installs; otherwise the click toggles resume and pause.
        if (downloadHandle != null) {
            if (downloadHandle.isDownloaded()) {
                //已下载完成则安装
                downloadHandle.install();
            } else {
                downloadHandle.resumeOrPause();
            }
            page.refreshUpdateState();
        }
    }
}
