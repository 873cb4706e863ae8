package com.valbetec.sdkcollect.studyengine.service;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.LogInCallback;

/**
 * Completion handler for the deprecated password login. Both the user and the error are ignored.
 */
class LogInDoneCallback extends LogInCallback<AVUser> {

    final AccountLoginStub outer;

    LogInDoneCallback(AccountLoginStub outer) {
        this.outer = outer;
    }

    @Override
    public void done(AVUser avUser, AVException e) {
    }
}
