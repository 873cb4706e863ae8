/*
 * Processes a QQ user info response. A non-zero ret is logged and reported, and 100030 also calls
 * the page's reAuthQqOnUi; a zero ret builds a DataUserInfo from the QQToken held by
 * QqUserInfoListener plus the nickname and figureurl_1 of the response, and passes it in a Bundle
 * to StudyRemoteClient to log in. Any exception, such as a missing key or a response that is not a
 * JSONObject, is logged to SettingPage.logDir and reported instead.
 */
package com.valbetec.westudy.main.ui.page;

import android.os.Bundle;

import com.kingroot.common.thread.WorkerThread;
import com.kingroot.common.utils.helper.FileUtil;
import com.valbetec.sdkcollect.studyengine.service.StudyRemoteClient;
import com.valbetec.westudy.wxapi.DataUserInfo;
import com.valbetec.westudy.wxapi.WXStatsReporter;

import java.io.File;

import org.json.JSONObject;

    class QqUserInfoFetchThread extends WorkerThread {
        final QqUserInfoListener listener;
        final Object response;

        QqUserInfoFetchThread(QqUserInfoListener qqUserInfoListener, Object obj) {
            this.listener = qqUserInfoListener;
            this.response = obj;
        }

        @Override
        public void run() {
            super.run();
            try {
                JSONObject jSONObject = (JSONObject) this.response;
                // The raw response is logged before ret is read, so a response without ret still
                // leaves a record before the catch runs.
                FileUtil.appendText(new File(SettingPage.logDir), System.currentTimeMillis() + " k_ui_SettingPage " + this.response.toString() + "\n");
                int ret = jSONObject.getInt("ret");
                if (ret != 0) {
                    String msg = jSONObject.getString("msg");
                    FileUtil.appendText(new File(SettingPage.logDir), System.currentTimeMillis() + " k_ui_SettingPage " + msg + "\n");
                    WXStatsReporter.reportQqLoginResultWithMessage(4, ret + " " + msg);
                    // Only ret 100030 asks QQ to authorise again. Other codes are just
                    // logged and reported.
                    if (ret == 100030) {
                        this.listener.page.reAuthQqOnUi();
                        return;
                    }
                    return;
                }
                DataUserInfo dataUserInfo = new DataUserInfo();
                // Token, expiry and openid come from the QQToken captured when the listener was
                // built, not from the response; the expiry in seconds is narrowed to int.
                dataUserInfo.setAccessToken(this.listener.token.getAccessToken());
                dataUserInfo.setExpiresIn((int) this.listener.token.getExpireTimeInSecond());
                dataUserInfo.setOpenid(this.listener.token.getOpenId());
                dataUserInfo.setNickName(jSONObject.getString("nickname"));
                dataUserInfo.setHeadimgurl(jSONObject.getString("figureurl_1"));
                Bundle bundle = new Bundle();
                bundle.putSerializable("key_user_info", dataUserInfo);
                // The bundle key key_user_info is the same name LoginResultReceiver reads from
                // LOGIN_OK extras; no callback is passed, so the outcome is not handled here.
                StudyRemoteClient.getInstance().loginWithBundle(bundle, null);
            } catch (Exception e) {
                FileUtil.appendText(new File(SettingPage.logDir), System.currentTimeMillis() + " k_ui_SettingPage " + e.getMessage() + "\n");
                WXStatsReporter.reportQqLoginResultWithMessage(4, e.getMessage());
            }
        }
    }
