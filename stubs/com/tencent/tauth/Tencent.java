/*
 * Stand-in for the QQ open SDK's entry point (com.tencent.tauth.Tencent), which no registry serves.
 * QQ sign-in and sharing are services this build does not have, and the QQ app is never there:
 * login, reAuth and shareToQQ answer onError ("QQ is not installed") on the main thread, and
 * onActivityResultData has no QQ result to hand on. The session (openid and token) is only what the
 * caller sets; one instance per app id, as the SDK keeps.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

public class Tencent {

    private static final int ERROR_QQ_NOT_INSTALLED = -6;

    private static Tencent instance;

    private final String appId;
    private final QQToken token = new QQToken();

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static synchronized Tencent createInstance(String appId, Context context) {
        if (instance == null || !instance.appId.equals(appId)) {
            instance = new Tencent(appId);
        }
        return instance;
    }

    public QQToken getQQToken() {
        return token;
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresInSeconds) {
        token.setAccessToken(accessToken, expiresInSeconds);
    }

    public boolean isSessionValid() {
        return token.isSessionValid();
    }

    public void logout(Context context) {
        token.setOpenId(null);
        token.setAccessToken(null, "0");
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        answerNotInstalled(listener);
    }

    public void reAuth(Activity activity, String scope, IUiListener listener) {
        answerNotInstalled(listener);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        answerNotInstalled(listener);
    }

    /** No QQ activity was ever started, so no result is QQ's: nothing is handed on. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    private static void answerNotInstalled(final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "QQ is not installed", null));
            }
        });
    }
}
