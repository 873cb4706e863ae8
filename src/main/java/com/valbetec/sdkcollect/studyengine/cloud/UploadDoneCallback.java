/*
 * Ends an upload run started by LocalItemsUploader: whatever the push result, it clears the
 * owner's syncing flag under the CloudSyncManager.class lock, then notifies the original callback
 * if one was given.
 */
package com.valbetec.sdkcollect.studyengine.cloud;

import com.valbetec.sdkcollect.studyengine.cloud.callback.ResultCallback;

class UploadDoneCallback implements ResultCallback {
    final LocalItemsUploader parent;

    UploadDoneCallback(LocalItemsUploader parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(boolean result) {
        synchronized (CloudSyncManager.class) {
            parent.owner.syncing = false;
        }
        if (parent.callback != null) {
            parent.callback.onFinish();
        }
    }
}
