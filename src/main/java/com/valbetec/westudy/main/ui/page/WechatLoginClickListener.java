/*
 * Starts WeChat login from the login dialog, then dismisses that dialog, in the same order as the
 * QQ login button.
 */
package com.valbetec.westudy.main.ui.page;

import android.view.View;

class WechatLoginClickListener implements View.OnClickListener {
    final SettingPage page;

    WechatLoginClickListener(SettingPage settingPage) {
        this.page = settingPage;
    }

    @Override
    public void onClick(View view) {
        this.page.wechatLogin();
        this.page.loginDialog.dismiss();
    }
}
