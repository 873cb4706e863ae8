package com.valbetec.westudy.main.ui.page;

import android.view.View;

import com.valbetec.westudy.network.update.DownloadHandle;
import com.valbetec.westudy.network.update.UpdateManager;

    /**
     * Toggles the update download between paused and running.
     */
    class UpdateButtonClickListener implements View.OnClickListener {
        final AboutSoftwarePage page;

        UpdateButtonClickListener(AboutSoftwarePage aboutSoftwarePage) {
            this.page = aboutSoftwarePage;
        }

        @Override
        public void onClick(View view) {
            DownloadHandle handle = UpdateManager.getInstance().getDownloadHandle();
            // With no download handle, nothing happens, not even a refresh.
            if (handle != null) {
                if (handle.isDownloading()) {
                    handle.pause();
                } else {
                    handle.resume();
                }
                // Refreshes after the toggle so the button shows the new state.
                this.page.refreshUpdateState();
            }
        }
    }
