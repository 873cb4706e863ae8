/*
 * Carries one login result from LoginResultReceiver and applies it to that receiver's SettingPage
 * when run.
 */
package com.valbetec.westudy.main.ui.page;

import com.valbetec.westudy.wxapi.DataUserInfo;

    class LoginUserInfoTask implements Runnable {
        final int artCount;
        final LoginResultReceiver receiver;
        final DataUserInfo userInfo;

        LoginUserInfoTask(LoginResultReceiver loginResultReceiver, DataUserInfo dataUserInfo, int artCount) {
            this.receiver = loginResultReceiver;
            this.userInfo = dataUserInfo;
            this.artCount = artCount;
        }

        @Override
        public void run() {
            // The login view is switched with false first, then filled with the user info and
            // article count, which is -1 when the broadcast had no count.
            this.receiver.page.updateLoginView(false);
            this.receiver.page.updateUserInfo(this.userInfo, this.artCount);
        }
    }
