/*
 * Pauses the shared update download when it is running and resumes it otherwise, then posts a
 * refresh of the settings page.
 */
package com.valbetec.westudy.main.ui.page;

import android.view.View;

import com.valbetec.westudy.network.update.DownloadHandle;
import com.valbetec.westudy.network.update.UpdateManager;

    class UpdateToggleClickListener implements View.OnClickListener {
        final SettingPage page;

        UpdateToggleClickListener(SettingPage settingPage) {
            this.page = settingPage;
        }

        @Override
        public void onClick(View view) {
            DownloadHandle handle = UpdateManager.getInstance().getDownloadHandle();
            // A null handle means there is nothing to toggle, so no refresh is posted either.
            if (handle != null) {
                if (handle.isDownloading()) {
                    handle.pause();
                } else {
                    handle.resume();
                }
                this.page.postRefresh();
            }
        }
    }
