/*
 * Finishes a QQ sign-in with the cloud user service. On success it reports the result, takes the
 * cloud object id as the user id, clears the WeChat-bound flag and stores the QQ avatar. It then
 * broadcasts LOGIN_OK through saveUserInfo and stores the info through persistUserInfo, which goes
 * on to pull and upload cloud data.
 */
package com.valbetec.sdkcollect.studyengine.service;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.LogInCallback;
import com.valbetec.collectlib.network.report.StatHelper;
import com.valbetec.westudy.wxapi.AccountManager;
import com.valbetec.westudy.wxapi.DataUserInfo;
import com.valbetec.westudy.wxapi.WXStatsReporter;

/**
 * On failure the auth error is reported and LOGIN_ERROR is broadcast, as on the Weixin path.
 */
class QqLoginDoneCallback extends LogInCallback<AVUser> {

    final DataUserInfo userInfo;
    final QqLoginTask parent;

    QqLoginDoneCallback(QqLoginTask parent, DataUserInfo info) {
        this.parent = parent;
        userInfo = info;
    }

    @Override
    public void done(AVUser user, AVException e) {
        if (e != null) {
            WXStatsReporter.reportQqLoginResultWithMessage(6, e.getMessage());
            parent.outer.notifyLoginError();
        } else {
            WXStatsReporter.reportQqLoginResult(10);
            StatHelper.reportAsync(393046, new String[]{"", "", ""});

            String objectId = user.getObjectId();
            // The object id replaces any id the info held, so the later local save and the
            // UserEntity are keyed by the cloud account.
            userInfo.setId(objectId);

            AccountManager.getInstance().setUserId(objectId);
            AccountManager.getInstance().setBoundWechat(false);
            AccountManager.getInstance().setAvatarUrl(userInfo.getHeadimgurl());
            parent.outer.saveUserInfo(userInfo, true);
            parent.outer.persistUserInfo(userInfo);
        }
    }
}
