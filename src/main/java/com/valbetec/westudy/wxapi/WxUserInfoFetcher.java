package com.valbetec.westudy.wxapi;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Turns the code of a WeChat authorisation into the user's profile through WeChat's sign-in API
 * (sns/oauth2/access_token, then sns/userinfo). Blocking: call it off the main thread.
 */
public class WxUserInfoFetcher {

    /** The sign-in API's address (a setting; tests point it at a local server). */
    static String apiBase = "https://api.weixin.qq.com";

    /**
     * The profile with the token and openid; when WeChat refuses the code, a profile holding only
     * WeChat's errcode.
     */
    public static DataUserInfo fetchUserInfo(String code) throws IOException, JSONException {
        DataUserInfo info = new DataUserInfo();
        JSONObject token = get("/sns/oauth2/access_token?appid=" + encode(WeChatUtils.APP_ID) + "&secret="
                + encode(WeChatUtils.APP_SECRET) + "&code=" + encode(code) + "&grant_type=authorization_code");
        info.setErrcode(token.optInt("errcode"));
        if (info.getErrcode() > 0) {
            return info;
        }
        info.setAccessToken(token.getString("access_token"));
        info.setExpiresIn(token.optInt("expires_in"));
        info.setOpenid(token.getString("openid"));
        JSONObject user = get("/sns/userinfo?access_token=" + encode(info.getAccessToken()) + "&openid=" + encode(info.getOpenid()));
        info.setErrcode(user.optInt("errcode"));
        info.setNickName(user.optString("nickname"));
        info.setHeadimgurl(user.optString("headimgurl"));
        info.setSex(user.optInt("sex"));
        info.setProvince(user.optString("province"));
        info.setCity(user.optString("city"));
        info.setCountry(user.optString("country"));
        return info;
    }

    private static String encode(String value) throws IOException {
        return URLEncoder.encode(value, "UTF-8");
    }

    private static JSONObject get(String path) throws IOException, JSONException {
        HttpURLConnection connection = (HttpURLConnection) new URL(apiBase + path).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return new JSONObject(out.toString("UTF-8"));
        } finally {
            connection.disconnect();
        }
    }
}
