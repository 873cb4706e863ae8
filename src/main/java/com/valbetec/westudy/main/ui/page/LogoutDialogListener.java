/*
 * Handles the logout confirmation dialog: only the confirm button calls SettingPage.logout, and
 * every button returns true, so the dialog closes whichever is pressed.
 */
package com.valbetec.westudy.main.ui.page;

import com.valbetec.westudy.main.ui.dialog.DialogButtonListener;

    class LogoutDialogListener implements DialogButtonListener {
        final SettingPage page;

        LogoutDialogListener(SettingPage settingPage) {
            this.page = settingPage;
        }

        @Override
        public boolean onAlternative() {
            return true;
        }

        @Override
        public boolean onConfirm() {
            this.page.logout();
            return true;
        }

        @Override
        public boolean onCancel() {
            return true;
        }
    }
