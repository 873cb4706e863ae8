/*
 * Worker thread that exchanges a WeChat auth code for user info through WxUserInfoFetcher and
 * stores the avatar URL. It then logs into the cloud with the token and openid as third-party auth
 * data, and WxLoginDoneCallback handles the answer.
 */
package com.valbetec.sdkcollect.studyengine.service;

import com.avos.avoscloud.AVUser;
import com.kingroot.common.thread.WorkerThread;
import com.kingroot.common.thread.ThreadParam;
import com.valbetec.westudy.LoginCallback;
import com.valbetec.westudy.wxapi.AccountManager;
import com.valbetec.westudy.wxapi.DataUserInfo;
import com.valbetec.westudy.wxapi.WxUserInfoFetcher;

class WxLoginTask extends WorkerThread {

    final LoginCallback callback;
    final AccountLoginStub owner;
    final String code;

    WxLoginTask(AccountLoginStub outer, String code, LoginCallback loginCallback) {
        owner = outer;
        this.code = code;
        callback = loginCallback;
    }

    @Override
    public void run(ThreadParam context) {
        super.run(context);
        try {
            DataUserInfo info = WxUserInfoFetcher.fetchUserInfo(code);

            // An errcode of zero or below counts as success. A positive errcode or null info
            // broadcasts LOGIN_ERROR without answering the callback.
            if (info != null && info.getErrcode() <= 0) {
                AccountManager.getInstance().setAvatarUrl(info.getHeadimgurl());
                AVUser.loginWithAuthData(new AVUser.AVThirdPartyUserAuth(info.getAccessToken(),
                        "" + info.getExpiresIn(), "weixin", info.getOpenid()), new WxLoginDoneCallback(this, info));
            } else {
                owner.notifyLoginError();
            }
        } catch (Throwable throwable) {
            // Any throwable, from the fetch or from starting the login, also ends in LOGIN_ERROR
            // with the callback left unanswered.
            owner.notifyLoginError();
        }
    }
}
