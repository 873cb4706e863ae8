package com.valbetec.sdkcollect.studyengine.service;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.SignUpCallback;
import com.valbetec.westudy.LoginCallback;

/**
 * Completion handler for sign-up (which signs the new user in); AccountLoginStub.onPasswordLogin
 * answers the caller.
 */
class SignUpDoneCallback extends SignUpCallback {

    final AccountLoginStub outer;
    final LoginCallback callback;

    SignUpDoneCallback(AccountLoginStub outer, LoginCallback callback) {
        this.outer = outer;
        this.callback = callback;
    }

    @Override
    public void done(AVException e) {
        outer.onPasswordLogin(e, callback);
    }
}
