/*
 * Receives the success flag of the cloud article push that CloudUploadCallback starts, and keeps a
 * reference to that callback.
 */
package com.valbetec.sdkcollect.studyengine.parser.task;

import com.valbetec.sdkcollect.studyengine.cloud.callback.ResultCallback;

class CloudUploadListener implements ResultCallback {

    final CloudUploadCallback callback;

    CloudUploadListener(CloudUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(boolean success) {
    }
}
