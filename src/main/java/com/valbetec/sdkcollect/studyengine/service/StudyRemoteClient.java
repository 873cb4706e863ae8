/*
 * Wraps the account binder held by StudyServiceManager, so callers can sign in, sign out, check
 * login state and delete items without handling the binder. Each call first asks the manager for
 * its interface and casts it to StudyRemote. With no interface, calls do nothing and isLoggedIn
 * returns false, so a callback passed while disconnected is never answered.
 */
package com.valbetec.sdkcollect.studyengine.service;

import android.os.Bundle;
import android.os.RemoteException;

import com.valbetec.westudy.LoginCallback;
import com.valbetec.westudy.StudyRemote;

/**
 * Forwards account calls to the account service while it is connected.
 */
public class StudyRemoteClient {

    public static StudyRemoteClient getInstance() {
        return ProxyHolder.INSTANCE;
    }

    /**
     * Package-private, so the instance in use is the one ProxyHolder creates.
     */
    StudyRemoteClient() {

    }

    public boolean isLoggedIn() throws RemoteException {
        if (StudyServiceManager.getInstance().getInterface() != null)
            return ((StudyRemote) StudyServiceManager.getInstance().getInterface()).isLoggedIn();
        return false;
    }

    public void loginWithCode(String code, LoginCallback loginCallback) throws RemoteException {
        if (StudyServiceManager.getInstance().getInterface() != null)
            ((StudyRemote) StudyServiceManager.getInstance().getInterface()).loginWithCode(code, loginCallback);
    }

    /**
     * The bundle should carry a DataUserInfo under key_user_info, which is where QqLoginTask reads
     * it.
     */
    public void loginWithBundle(Bundle qq, LoginCallback loginCallback) throws RemoteException {
        if (StudyServiceManager.getInstance().getInterface() != null)
            ((StudyRemote) StudyServiceManager.getInstance().getInterface()).loginWithBundle(qq, loginCallback);
    }

    public void logout() throws RemoteException {
        if (StudyServiceManager.getInstance().getInterface() != null)
            ((StudyRemote) StudyServiceManager.getInstance().getInterface()).logout();
    }

    /**
     * Marks the cloud relation of the user's article (its cloud id) deleted.
     */
    public void deleteItem(String userId, String cloudId, LoginCallback loginCallback) throws RemoteException {
        if (StudyServiceManager.getInstance().getInterface() != null)
            ((StudyRemote) StudyServiceManager.getInstance().getInterface()).deleteItem(userId, cloudId, loginCallback);
    }

    /**
     * Callers can check this before a call, because calls made while disconnected are dropped
     * without notice.
     */
    public boolean isConnected() {
        return StudyServiceManager.getInstance().getInterface() != null;
    }
}
