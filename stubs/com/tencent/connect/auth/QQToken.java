/*
 * Stand-in for the QQ open SDK (com.tencent.connect.auth.QQToken), which no registry serves: the
 * session the caller sets on Tencent (openid, access token and its lifetime).
 */
package com.tencent.connect.auth;

public class QQToken {

    private String openId;
    private String accessToken;
    private long expiresAtMillis;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    /** expiresIn: the token's lifetime in seconds from now, as QQ's answer gives it. */
    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        this.expiresAtMillis = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000L;
    }

    /** The seconds the token has left. */
    public long getExpireTimeInSecond() {
        return Math.max(0L, (expiresAtMillis - System.currentTimeMillis()) / 1000L);
    }

    public boolean isSessionValid() {
        return accessToken != null && openId != null && System.currentTimeMillis() < expiresAtMillis;
    }
}
