package com.valbetec.sdkcollect.studyengine.storage;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs the tasks that AsyncStorageService posts (what 1, the Runnable in obj) on its looper.
 */
class StorageHandler extends Handler {

    final AsyncStorageService owner;

    StorageHandler(AsyncStorageService owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            ((Runnable) msg.obj).run();
        }
    }
}
