/*
 * Resets the main page's title bar to the default right icon. If the login dot is currently shown,
 * it recomputes the dot, which stays only while AccountManager reports the user logged in and
 * hasBoundWechat holds, and the notice's visibility follows that result.
 */
package com.valbetec.westudy.main.ui.page;

import android.view.View;

import com.valbetec.westudy.wxapi.AccountManager;

class UserInfoRefreshTask implements Runnable {
    final UserInfoCallback callback;

    UserInfoRefreshTask(UserInfoCallback userInfoCallback) {
        this.callback = userInfoCallback;
    }

    @Override
    public void run() {
        callback.page.titleTemplate.setDefaultRightIcon();
        if (callback.page.loginDotVisible) {
            callback.page.loginDotVisible = AccountManager.getInstance().isLoggedIn() && AccountManager.getInstance().hasBoundWechat();
            callback.page.titleTemplate.setLoginNoticeVisibility(callback.page.loginDotVisible ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
