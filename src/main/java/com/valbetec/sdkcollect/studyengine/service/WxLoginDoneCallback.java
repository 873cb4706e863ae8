/*
 * Finishes a WeChat sign-in with the cloud user service. On failure it reports the error,
 * broadcasts LOGIN_ERROR and passes the message to the caller's callback. On success it reports
 * the result, takes the cloud object id as the user id, marks WeChat bound, and hands the info to
 * saveUserInfo and persistUserInfo.
 */
package com.valbetec.sdkcollect.studyengine.service;

import android.os.RemoteException;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.LogInCallback;
import com.valbetec.collectlib.network.report.StatHelper;
import com.valbetec.westudy.wxapi.AccountManager;
import com.valbetec.westudy.wxapi.DataUserInfo;
import com.valbetec.westudy.wxapi.WXStatsReporter;

class WxLoginDoneCallback extends LogInCallback<AVUser> {

    final WxLoginTask parent;
    final DataUserInfo userInfo;

    WxLoginDoneCallback(WxLoginTask parent, DataUserInfo info) {
        this.parent = parent;
        userInfo = info;
    }

    @Override
    public void done(AVUser user, AVException e) {
        // Only the failure path answers the callback; success is signalled by the LOGIN_OK
        // broadcast. A RemoteException from the callback is dropped.
        try {
            if (e != null) {
                WXStatsReporter.reportWechatLoginResultWithMessage(6, e.getMessage());
                parent.owner.notifyLoginError();
                if (parent.callback != null)
                    parent.callback.onResult(e.getMessage());
            } else {
                WXStatsReporter.reportWechatLoginResult(10);
                StatHelper.reportAsync(393046, new String[]{"", "", ""});

                String objectId = user.getObjectId();
                userInfo.setId(objectId);
                AccountManager.getInstance().setUserId(objectId);
                AccountManager.getInstance().setBoundWechat(true);
                parent.owner.saveUserInfo(userInfo, true);
                parent.owner.persistUserInfo(userInfo);
            }
        } catch (RemoteException e2) {

        }
    }

}
