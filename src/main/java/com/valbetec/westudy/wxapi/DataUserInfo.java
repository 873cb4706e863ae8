/*
 * Holds a user's profile and WeChat sign-in token as plain fields with getters and setters.
 * Because it is Serializable, a whole instance can be put into a Bundle or written out in one
 * piece. WxUserInfoFetcher fills the token fields from the access-token reply and the profile
 * fields from the userinfo reply.
 */
package com.valbetec.westudy.wxapi;

import java.io.Serializable;

/**
 * The signed-in user's profile from QQ or WeChat; id is the cloud user's object id. Passed in
 * Bundles and stored as the u_i row.
 */
public class DataUserInfo implements Serializable {

    /**
     * A fixed value, so instances serialized earlier still deserialize after compatible field
     * changes. Changing it makes those instances fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String nickName;
    private String headimgurl;
    /**
     * Filled with optInt, so it is 0 when WeChat's reply has no sex field.
     */
    private int sex;
    private String province;
    private String city;
    private String country;
    private String sensitiveInfo;
    /**
     * Taken from the token reply's access_token and then sent to sns/userinfo together with
     * openid.
     */
    private String accessToken;
    /**
     * Taken from expires_in with optInt, so it is 0 when absent.
     */
    private int expiresIn;
    /**
     * Read with getString, so a token reply without openid makes the fetch throw JSONException.
     */
    private String openid;
    /**
     * 0 when WeChat's reply carries no errcode. If it is positive after the token step, the
     * fetcher returns with only this field set.
     */
    private int errcode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getSensitiveInfo() {
        return sensitiveInfo;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public int getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(int expiresIn) {
        this.expiresIn = expiresIn;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }
}
