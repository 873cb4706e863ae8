/*
 * Receives the success flag of the cloud article push that CloudSaveCallback starts, and keeps a
 * reference to that callback.
 */
package com.valbetec.sdkcollect.studyengine.parser.task;

import com.valbetec.sdkcollect.studyengine.cloud.callback.ResultCallback;

class CloudResultListener implements ResultCallback {

    final CloudSaveCallback callback;

    CloudResultListener(CloudSaveCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(boolean success) {
    }
}
