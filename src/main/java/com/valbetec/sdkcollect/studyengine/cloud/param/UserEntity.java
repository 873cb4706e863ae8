package com.valbetec.sdkcollect.studyengine.cloud.param;

import com.valbetec.westudy.wxapi.DataUserInfo;

import java.io.Serializable;

/**
 * The cloud user the sync works for: its id ("local" for the articles of nobody signed in) and,
 * after a sign-in, the profile to push.
 */
public class UserEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private String mUserId;
    private DataUserInfo mUserInfo;

    public UserEntity() {
    }

    public UserEntity(String userId) {
        mUserId = userId;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public DataUserInfo getUserInfo() {
        return mUserInfo;
    }

    public void setUserInfo(DataUserInfo userInfo) {
        mUserInfo = userInfo;
    }
}
