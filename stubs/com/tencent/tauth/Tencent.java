/*
 * Stand-in for the QQ open SDK's entry point (com.tencent.tauth.Tencent), which no registry serves.
 * QQ's sign-in service is a plain stand-in: login and reAuth answer onComplete on the main thread as
 * the SDK does once the user has authorised, with a local identity ({"ret": 0, "openid",
 * "access_token", "expires_in"}): the openid derived from the app id and the device, a fresh token
 * each time, and the session set to them. Sharing needs the QQ app, which is never there:
 * shareToQQ answers onError ("QQ is not installed"), and onActivityResultData has no QQ result to
 * hand on. One instance per app id, as the SDK keeps.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.tencent.connect.auth.QQToken;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class Tencent {

    private static final int ERROR_QQ_NOT_INSTALLED = -6;
    /** QQ's tokens last 90 days. */
    private static final int TOKEN_LIFETIME_SECONDS = 7776000;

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
        answerAuthorised(activity, listener);
    }

    public void reAuth(Activity activity, String scope, IUiListener listener) {
        answerAuthorised(activity, listener);
    }

    private void answerAuthorised(Activity activity, final IUiListener listener) {
        String device = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        final Map<String, Object> answer = new HashMap<String, Object>();
        answer.put("ret", 0);
        answer.put("openid", hex("openid:" + appId + ":" + device + ":" + activity.getPackageName()).substring(0, 32).toUpperCase(Locale.US));
        answer.put("access_token", hex("token:" + appId + ":" + device + ":" + UUID.randomUUID()).substring(0, 32).toUpperCase(Locale.US));
        answer.put("expires_in", TOKEN_LIFETIME_SECONDS);
        setOpenId((String) answer.get("openid"));
        setAccessToken((String) answer.get("access_token"), String.valueOf(TOKEN_LIFETIME_SECONDS));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(new JSONObject(answer));
            }
        });
    }

    private static String hex(String text) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes("UTF-8"))) {
                out.append(String.format("%02x", b));
            }
            return out.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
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
