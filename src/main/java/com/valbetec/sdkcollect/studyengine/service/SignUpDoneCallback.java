package com.valbetec.sdkcollect.studyengine.service;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.SignUpCallback;

/**
 * Completion handler for sign-up. Both the result and the error are discarded.
 */
class SignUpDoneCallback extends SignUpCallback {

    final AccountLoginStub outer;

    SignUpDoneCallback(AccountLoginStub outer) {
        this.outer = outer;
    }

    @Override
    public void done(AVException e) {
    }
}
