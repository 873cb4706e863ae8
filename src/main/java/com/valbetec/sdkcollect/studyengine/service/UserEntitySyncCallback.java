/*
 * Runs after the local records are synced to the cloud. It broadcasts LOGIN_OK again with a fresh
 * item count but without user info, since shouldNotify is false.
 */
package com.valbetec.sdkcollect.studyengine.service;

import com.valbetec.sdkcollect.studyengine.callback.Callback;
import com.valbetec.sdkcollect.studyengine.cloud.param.UserEntity;

class UserEntitySyncCallback implements Callback {

    final UserEntity entity;
    final AccountLoginStub outer;

    UserEntitySyncCallback(AccountLoginStub outer, UserEntity entity) {
        this.outer = outer;
        this.entity = entity;
    }

    @Override
    public void onFinish() {
        outer.saveUserInfo(entity.getUserInfo(), false);
    }
}
