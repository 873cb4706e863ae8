package com.valbetec.sdkcollect.studyengine.service;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.LogInCallback;
import com.valbetec.westudy.LoginCallback;

/**
 * Completion handler for the password login; AccountLoginStub.onPasswordLogin answers the caller.
 */
class LogInDoneCallback extends LogInCallback<AVUser> {

    final AccountLoginStub outer;
    /**
     * The caller's callback, passed through unchanged and possibly null.
     */
    final LoginCallback callback;

    LogInDoneCallback(AccountLoginStub outer, LoginCallback callback) {
        this.outer = outer;
        this.callback = callback;
    }

    /**
     * The AVUser argument is not read; onPasswordLogin takes the user from AVUser.getCurrentUser,
     * and a null exception means success.
     */
    @Override
    public void done(AVUser avUser, AVException e) {
        outer.onPasswordLogin(e, callback);
    }
}
