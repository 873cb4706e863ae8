/*
 * Applies loaded user info to the main page's title bar. For a user, the avatar is set, and the
 * login notice is hidden when the dot is flagged visible. A null user runs UserInfoRefreshTask in
 * the background instead.
 */
package com.valbetec.westudy.main.ui.page;

import android.view.View;

import com.kingroot.common.thread.ThreadUtils;
import com.valbetec.westudy.wxapi.DataUserInfo;

class UserInfoCallback implements com.valbetec.sdkcollect.studyengine.storage.callback.UserInfoCallback {
    final MainPage page;

    UserInfoCallback(MainPage page) {
        this.page = page;
    }

    @Override
    public void onResult(DataUserInfo user) {
        if (user == null) {
            ThreadUtils.runInBackground(new UserInfoRefreshTask(this));
        } else {
            // The head image URL is shown as the avatar.
            page.titleTemplate.setRightIconUrl(user.getHeadimgurl());
            if (page.loginDotVisible)
                page.titleTemplate.setLoginNoticeVisibility(View.INVISIBLE);
        }
    }
}
