/*
 * Click handler for the settings page's action view; each click asks the page to show its logout
 * menu.
 */
package com.valbetec.westudy.main.ui.page;

import android.view.View;

    class SettingActionClickListener implements View.OnClickListener {
        final SettingPage page;

        SettingActionClickListener(SettingPage settingPage) {
            this.page = settingPage;
        }

        @Override
        public void onClick(View view) {
            this.page.showLogoutMenu();
        }
    }
