package com.valbetec.sdkcollect.studyengine.service;

import android.os.Bundle;
import android.os.RemoteException;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.kingroot.common.framework.core.FrameworkContext;
import com.valbetec.collectlib.network.report.StatHelper;
import com.valbetec.sdkcollect.router.MainRouter;
import com.valbetec.sdkcollect.studyengine.cloud.CloudSyncManager;
import com.valbetec.sdkcollect.studyengine.cloud.UserSession;
import com.valbetec.sdkcollect.studyengine.cloud.param.DataEntity;
import com.valbetec.sdkcollect.studyengine.cloud.param.UserEntity;
import com.valbetec.sdkcollect.studyengine.storage.DataItem;
import com.valbetec.sdkcollect.studyengine.storage.StorageManager;
import com.valbetec.westudy.LoginCallback;
import com.valbetec.westudy.StudyRemoteStub;
import com.valbetec.westudy.wxapi.AccountManager;
import com.valbetec.westudy.wxapi.DataUserInfo;

/**
 * @desc 登陆的存根
 */
class AccountLoginStub extends StudyRemoteStub {

    /**
     * Checks only the cloud SDK's cached current user and makes no network call.
     */
    @Override
    public boolean isLoggedIn() {
        return null != AVUser.getCurrentUser();
    }

    /**
     * SignUpDoneCallback answers loginCallback (see onPasswordLogin).
     */
    @Override
    @Deprecated
    public void signUpWithPassword(String username, String password, LoginCallback loginCallback) {
        AVUser user = new AVUser();
        user.setUsername(username);
        user.setPassword(password);
        user.signUpInBackground(new SignUpDoneCallback(this, loginCallback));
    }

    @Override
    @Deprecated
    public void logInWithPassword(String username, String password, LoginCallback loginCallback) {
        AVUser.logInInBackground(username, password, new LogInDoneCallback(this, loginCallback));
    }

    /**
     * The end of a username sign-up or sign-in: on success the signed-in user becomes the app's
     * user, kept with its username as nick name, and LOGIN_OK carries it and its article count, as
     * after a QQ or WeChat sign-in; the callback gets null or the error message.
     */
    void onPasswordLogin(AVException e, LoginCallback loginCallback) {
        if (e == null) {
            DataUserInfo info = new DataUserInfo();
            info.setId(AVUser.getCurrentUser().getObjectId());
            info.setNickName(AVUser.getCurrentUser().getUsername());
            AccountManager.getInstance().setUserId(info.getId());
            saveUserInfo(info, true);
            persistUserInfo(info);
        }
        try {
            if (loginCallback != null)
                loginCallback.onResult(e == null ? null : e.getMessage());
        } catch (RemoteException e2) {
        }
    }

    /**
     * Pushes local records to the cloud. When that finishes, UserEntitySyncCallback re-sends
     * LOGIN_OK without user info.
     */
    void uploadEntity(UserEntity entity) {
        CloudSyncManager.getInstance().syncLocalRecords(entity, new UserEntitySyncCallback(this, entity), false);
    }

    /**
     * loginCallback is unused, and results arrive only as router broadcasts. Any throwable while
     * starting the thread becomes LOGIN_ERROR.
     */
    @Override
    public void loginWithBundle(Bundle bundle, LoginCallback loginCallback) {
        try {
            new QqLoginTask(this, bundle).startThread();
        } catch (Throwable e) {
            notifyLoginError();
        }
    }

    /**
     * Runs on its own thread. The WeChat code goes to WxUserInfoFetcher, and success or failure is
     * broadcast.
     */
    @Override
    public void loginWithCode(String code, LoginCallback loginCallback) {
        new WxLoginTask(this, code, loginCallback).startThread();
    }

    /**
     * LOGIN_ERROR carries no extras.
     */
    final void notifyLoginError() {
        MainRouter.send(FrameworkContext.getContext(), null, "com.valbetec.westudy.LOGIN_ERROR");
    }

    /**
     * Counts stored items first. ArtCountCallback then broadcasts LOGIN_OK with that count, and
     * shouldNotify decides whether user info is attached.
     */
    void saveUserInfo(DataUserInfo info, boolean shouldNotify) {
        StorageManager.getInstance().countUserItems(new ArtCountCallback(this, shouldNotify, info));
    }

    /**
     * Saves user info locally. Only a successful save starts the cloud pull in
     * UserInfoSaveCallback.
     */
    void persistUserInfo(DataUserInfo info) {
        StorageManager.getInstance().saveUserInfo(info, new UserInfoSaveCallback(this, info));
    }

    /**
     * Resets to the "local" placeholder user and clears the avatar before reporting the event.
     */
    @Override
    public void logout() {
        UserSession.getInstance().logOut();
        AccountManager.getInstance().setUserId("local");
        AccountManager.getInstance().setAvatarUrl("");
        StatHelper.reportAsync(393045);
    }

    @Override
    public String getUserId() {
        return AccountManager.getInstance().getUserId();
    }

    @Override
    public String getObjectId() {
        return UserSession.getInstance().getObjectId();
    }

    @Override
    public String getUsername() {
        return UserSession.getInstance().getUsername();
    }

    @Override
    public String getMobilePhoneNumber() {
        return UserSession.getInstance().getMobilePhoneNumber();
    }

    @Override
    public String getEmail() {
        return UserSession.getInstance().getEmail();
    }

    /**
     * Always returns null.
     */
    @Override
    @Deprecated
    public String getSessionToken() {
        return null;
    }

    /**
     * Builds a DataItem holding only user id and cloud id and marks its cloud relation
     * favourite. The callback gets null on success or an error message.
     */
    @Override
    public void favoriteItem(String userId, String cloudId, LoginCallback loginCallback) {
        DataEntity entity = new DataEntity();
        DataItem item = new DataItem();
        item.mUserId = userId;
        item.mCloudId = cloudId;
        entity.setDataItem(item);
        CloudSyncManager.getInstance().favoriteEntity(entity, new FavoriteCloudCallback(this, loginCallback));
    }

    /**
     * Same minimal item as favoriteItem; its cloud relation is marked deleted.
     */
    @Override
    public void deleteItem(String userId, String cloudId, LoginCallback loginCallback) {
        DataEntity entity = new DataEntity();
        DataItem item = new DataItem();
        item.mUserId = userId;
        item.mCloudId = cloudId;
        entity.setDataItem(item);
        CloudSyncManager.getInstance().deleteEntity(entity, new DeleteCloudCallback(this, loginCallback));
    }

    /**
     * Same minimal item; its cloud relation's favourite mark is cleared.
     */
    @Override
    public void unfavoriteItem(String userId, String cloudId, LoginCallback loginCallback) {
        DataEntity entity = new DataEntity();
        DataItem item = new DataItem();
        item.mUserId = userId;
        item.mCloudId = cloudId;
        entity.setDataItem(item);
        CloudSyncManager.getInstance().unfavoriteEntity(entity, new UnfavoriteCloudCallback(this, loginCallback));
    }
}
