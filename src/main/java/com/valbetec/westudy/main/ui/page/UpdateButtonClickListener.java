/*
 * Click handler for the update button on AboutSoftwarePage; it acts on the shared download handle
 * from UpdateManager and refreshes the page's update state afterwards.
 */
package com.valbetec.westudy.main.ui.page;

import android.view.View;

import com.valbetec.westudy.network.update.DownloadHandle;
import com.valbetec.westudy.network.update.UpdateManager;

    /**
     * Installs a finished update download; otherwise toggles it between paused and running.
     */
    class UpdateButtonClickListener implements View.OnClickListener {
        final AboutSoftwarePage page;

        UpdateButtonClickListener(AboutSoftwarePage aboutSoftwarePage) {
            this.page = aboutSoftwarePage;
        }

        @Override
        public void onClick(View view) {
            DownloadHandle handle = UpdateManager.getInstance().getDownloadHandle();
            // Without a handle there is no download to act on, so the click does nothing, not even
            // a refresh.
            if (handle != null) {
                if (handle.isDownloaded()) {
                    handle.install();
                } else {
                    handle.resumeOrPause();
                }
                this.page.refreshUpdateState();
            }
        }
    }
