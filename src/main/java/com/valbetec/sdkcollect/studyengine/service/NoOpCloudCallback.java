/*
 * Completion target for fetchUserRecords in UserInfoSaveCallback. It ignores the result, so that
 * fetch's outcome reaches no one.
 */
package com.valbetec.sdkcollect.studyengine.service;

import com.valbetec.sdkcollect.studyengine.cloud.callback.ResultCallback;

class NoOpCloudCallback implements ResultCallback {

    final UserInfoSaveCallback parent;

    NoOpCloudCallback(UserInfoSaveCallback userInfoSaveCallback) {
        parent = userInfoSaveCallback;
    }

    @Override
    public void onResult(boolean result) {
    }
}
