package com.valbetec.westudy.wxapi;

import android.content.SharedPreferences;

import com.kingroot.common.filesystem.storage.StorageHelper;
import com.kingroot.common.framework.core.FrameworkContext;
import com.valbetec.sdkcollect.studyengine.storage.DataItem;

/**
 * The signed-in account as the app keeps it in preferences. Nobody signed in is the user "local",
 * the owner of the articles collected without an account.
 */
public class AccountManager {

    private static final AccountManager instance = new AccountManager();

    private AccountManager() {
    }

    public static AccountManager getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        return StorageHelper.getPreferences(FrameworkContext.getContext(), "account");
    }

    public String getUserId() {
        return prefs().getString("user_id", DataItem.LOCAL_USER);
    }

    public void setUserId(String userId) {
        prefs().edit().putString("user_id", userId).commit();
    }

    public boolean isLoggedIn() {
        return !DataItem.LOCAL_USER.equals(getUserId());
    }

    public String getAvatarUrl() {
        return prefs().getString("avatar_url", "");
    }

    public void setAvatarUrl(String avatarUrl) {
        prefs().edit().putString("avatar_url", avatarUrl).commit();
    }

    /** Whether the signed-in account came from a WeChat sign-in. */
    public boolean hasBoundWechat() {
        return isLoggedIn() && prefs().getBoolean("wechat_bound", false);
    }

    public void setBoundWechat(boolean bound) {
        prefs().edit().putBoolean("wechat_bound", bound).commit();
    }

    /** The login notice (the dot on the login button) is for someone not signed in. */
    public boolean isLoginNoticeEnabled() {
        return !isLoggedIn();
    }

    /** The login dot waits to be seen: set until the login button is tapped, set again to show it. */
    public boolean isLoginNoticePending() {
        return prefs().getBoolean("login_notice_pending", true);
    }

    public void setLoginNoticePending(boolean pending) {
        prefs().edit().putBoolean("login_notice_pending", pending).commit();
    }
}
