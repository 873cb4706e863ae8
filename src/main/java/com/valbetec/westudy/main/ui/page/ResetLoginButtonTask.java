/*
 * A Runnable that returns SettingPage's loginButton to its idle label and enables it again.
 * Because it changes views, it is meant to be posted to the UI thread.
 */
package com.valbetec.westudy.main.ui.page;

import com.valbetec.mz.R;

    /**
     * Restores loginButton to the check-version label and enables it again.
     */
    class ResetLoginButtonTask implements Runnable {
        final SettingPage page;

        ResetLoginButtonTask(SettingPage settingPage) {
            this.page = settingPage;
        }

        @Override
        public void run() {
            this.page.loginButton.setText(this.page.getString(R.string.action_check_version));
            this.page.loginButton.setEnabled(true);
        }
    }
