/*
 * Takes the user item count from countUserItems and asks for the local count, passing the first
 * number on to NestedProgressLogger.
 */
package com.valbetec.westudy.collect;

import com.valbetec.sdkcollect.studyengine.storage.StorageManager;
import com.valbetec.sdkcollect.studyengine.storage.callback.IntCallback;

final class ProgressForwarder implements IntCallback {

    ProgressForwarder() {
    }

    @Override
    public void onResult(int result) {
        StorageManager.getInstance().countLocalItems(new NestedProgressLogger(this, result));
    }

}
