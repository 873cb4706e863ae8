/*
 * Reads the login state and profile of the current AVUser through a lazily created singleton. Each
 * getter re-checks the login and returns null when logged out, except getObjectId, which falls
 * back to 'local'.
 */
package com.valbetec.sdkcollect.studyengine.cloud;

import com.avos.avoscloud.AVUser;

/**
 * 维护用户登录信息的单例
 */
public class UserSession {
    private static UserSession mInstance = null;

    public static UserSession getInstance() {
        if (mInstance == null) {
            // Locks on CloudSyncManager.class, the same monitor that guards the sync flag.
            synchronized (CloudSyncManager.class) {
                if (mInstance == null) {
                    mInstance = new UserSession();
                }
            }
        }
        return mInstance;
    }

    private UserSession() {
    }

    public boolean isLoggedIn() {
        return AVUser.getCurrentUser() != null;
    }

    public void logOut() {
        AVUser.logOut();
    }

    public String getUsername() {
        return isLoggedIn() ? AVUser.getCurrentUser().getUsername() : null;
    }

    public String getMobilePhoneNumber() {
        return isLoggedIn() ? AVUser.getCurrentUser().getMobilePhoneNumber() : null;
    }

    public String getEmail() {
        return isLoggedIn() ? AVUser.getCurrentUser().getEmail() : null;
    }

    public String getObjectId() {
        // 'local' is the same placeholder id that syncLocalRecords queries for, and that
        // ArticleCloudService sends to pushLocalArticles or treats as having no cloud data.
        return isLoggedIn() ? AVUser.getCurrentUser().getObjectId() : "local";
    }
}
