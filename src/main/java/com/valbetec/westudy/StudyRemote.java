package com.valbetec.westudy;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The account service's binder interface (sdkcollect AccountService): sign-in and sign-up, the
 * session's profile, and the cloud marks of one article (user id, cloud id).
 */
public interface StudyRemote extends IInterface {
    boolean isLoggedIn() throws RemoteException;

    void signUpWithPassword(String username, String password, LoginCallback callback) throws RemoteException;

    void logInWithPassword(String username, String password, LoginCallback callback) throws RemoteException;

    /** QQ sign-in: the bundle holds a DataUserInfo under "key_user_info". */
    void loginWithBundle(Bundle bundle, LoginCallback callback) throws RemoteException;

    /** WeChat sign-in with the code WeChat's authorisation answered. */
    void loginWithCode(String code, LoginCallback callback) throws RemoteException;

    void logout() throws RemoteException;

    String getObjectId() throws RemoteException;

    String getUsername() throws RemoteException;

    String getMobilePhoneNumber() throws RemoteException;

    String getEmail() throws RemoteException;

    String getSessionToken() throws RemoteException;

    void favoriteItem(String userId, String cloudId, LoginCallback callback) throws RemoteException;

    void deleteItem(String userId, String cloudId, LoginCallback callback) throws RemoteException;

    void unfavoriteItem(String userId, String cloudId, LoginCallback callback) throws RemoteException;

    /** The signed-in user's id, "local" when nobody is signed in. */
    String getUserId() throws RemoteException;
}
