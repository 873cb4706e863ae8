/*
 * Starts QQ login from the login dialog, then dismisses that dialog; the login call runs while the
 * dialog is still showing.
 */
package com.valbetec.westudy.main.ui.page;

import android.view.View;

class QqLoginClickListener implements View.OnClickListener {
    final SettingPage page;

    QqLoginClickListener(SettingPage settingPage) {
        this.page = settingPage;
    }

    @Override
    public void onClick(View view) {
        this.page.qqLogin();
        this.page.loginDialog.dismiss();
    }
}
