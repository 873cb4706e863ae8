/*
 * Worker thread that turns QQ sign-in data from a Bundle into a cloud third-party login, with
 * QqLoginDoneCallback handling the answer. A null bundle or any missing piece broadcasts
 * LOGIN_ERROR instead.
 */
package com.valbetec.sdkcollect.studyengine.service;

import android.os.Bundle;

import com.avos.avoscloud.AVUser;
import com.kingroot.common.thread.WorkerThread;
import com.valbetec.westudy.wxapi.DataUserInfo;

class QqLoginTask extends WorkerThread {

    final Bundle bundle;
    final AccountLoginStub outer;

    QqLoginTask(AccountLoginStub outer, Bundle bundle) {
        this.outer = outer;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        super.run();

        if (bundle == null) {
            outer.notifyLoginError();
        } else {
            DataUserInfo info = (DataUserInfo) bundle.getSerializable("key_user_info");
            // The token and openid must both be present; the expiry is sent as a decimal string,
            // so 3600 becomes "3600".
            if (info != null && info.getAccessToken() != null && info.getOpenid() != null)
                AVUser.loginWithAuthData(new AVUser.AVThirdPartyUserAuth(info.getAccessToken(), String.valueOf(info.getExpiresIn()), "qq", info.getOpenid()), new QqLoginDoneCallback(this, info));
            else
                outer.notifyLoginError();
        }
    }
}
