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
}
