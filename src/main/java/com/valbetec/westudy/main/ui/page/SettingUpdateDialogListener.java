/*
 * Handles the update prompt on the settings page. Confirm clears the declined flag, starts
 * downloading the CheckResult stored on the page and refreshes it; the alternative button reports
 * the choice and marks the update declined; cancel only lets the dialog close.
 */
package com.valbetec.westudy.main.ui.page;

import com.valbetec.westudy.main.ui.dialog.DialogButtonListener;
import com.valbetec.westudy.network.update.UpdateConfig;
import com.valbetec.westudy.network.update.UpdateManager;

    class SettingUpdateDialogListener implements DialogButtonListener {
        final SettingPage page;

        SettingUpdateDialogListener(SettingPage settingPage) {
            this.page = settingPage;
        }

        @Override
        public boolean onConfirm() {
            // Both confirm and alternative first send message 6, the same message
            // UpdateCheckCallback schedules three seconds after a result or failure.
            this.page.getHandler().sendEmptyMessage(6);
            UpdateConfig.setUpdateDeclined(false);
            UpdateManager.getInstance().startDownload(this.page.checkResult);
            this.page.postRefreshNow();
            return true;
        }

        @Override
        public boolean onAlternative() {
            this.page.getHandler().sendEmptyMessage(6);
            UpdateManager.report(6, 2, 1);
            UpdateConfig.setUpdateDeclined(true);
            return true;
        }

        @Override
        public boolean onCancel() {
            return true;
        }
    }
