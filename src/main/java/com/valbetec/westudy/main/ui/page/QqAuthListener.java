/*
 * Handles the result of the QQ login authorisation started from SettingPage. On completion it
 * copies the openid, access token and expiry from the JSON result into the page's tencent client
 * and asks the page to fetch the QQ user info. On error, cancel or a bad result it appends a
 * timestamped line to the file at SettingPage.logDir and reports a result code through
 * WXStatsReporter.
 */
package com.valbetec.westudy.main.ui.page;

import com.kingroot.common.utils.helper.FileUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.io.File;

import org.json.JSONObject;

import com.valbetec.westudy.wxapi.WXStatsReporter;

class QqAuthListener implements IUiListener {
    final SettingPage page;

    QqAuthListener(SettingPage settingPage) {
        this.page = settingPage;
    }

    @Override
    public void onComplete(Object obj) {
        // 授权结果含 access_token，不写入日志
        FileUtil.appendText(new File(SettingPage.logDir), System.currentTimeMillis() + " k_ui_SettingPage auth complete\n");
        try {
            // A result that is not a JSONObject, or one missing any of the three keys, lands in
            // the catch, so fetchQqUserInfo runs only after openid and token are both set.
            JSONObject jSONObject = (JSONObject) obj;
            this.page.tencent.setOpenId(jSONObject.getString("openid"));
            // expires_in is read as an int and handed to setAccessToken as a string.
            this.page.tencent.setAccessToken(jSONObject.getString("access_token"), String.valueOf(jSONObject.getInt("expires_in")));
            this.page.fetchQqUserInfo();
        } catch (Exception e) {
            FileUtil.appendText(new File(SettingPage.logDir), System.currentTimeMillis() + " k_ui_SettingPage " + e.getMessage() + "\n");
            WXStatsReporter.reportQqLoginResultWithMessage(3, e.getMessage());
        }
    }

    @Override
    public void onError(UiError uiError) {
        FileUtil.appendText(new File(SettingPage.logDir), System.currentTimeMillis() + " k_ui_SettingPage " + uiError.errorMessage + "\n");
        WXStatsReporter.reportQqLoginResultWithMessage(5, "{code: " + uiError.errorCode + ", msg: " + uiError.errorMessage + ", detail: " + uiError.errorDetail);
    }

    @Override
    public void onCancel() {
        FileUtil.appendText(new File(SettingPage.logDir), System.currentTimeMillis() + " k_ui_SettingPage cancel\n");
        // Only a cancel shows a toast; errors are logged and reported without telling the user.
        this.page.showToast("已取消");
        WXStatsReporter.reportQqLoginResultWithMessage(2, "user cancel");
    }
}
