package com.valbetec.sdkcollect.studyengine.storage;

import com.valbetec.sdkcollect.studyengine.storage.callback.BoolCallback;
import com.valbetec.sdkcollect.studyengine.storage.db.DatabaseProvider;
import com.valbetec.sdkcollect.studyengine.storage.model.DeleteCondition;

/**
 * Runnable that passes a DeleteCondition and a BoolCallback to updateFlag on the shared
 * StorageDatabase. The outcome is reported only through the callback.
 */
class UpdateFlagTask implements Runnable {

    final AsyncStorageService owner;
    final DeleteCondition query;
    final BoolCallback callback;

    UpdateFlagTask(AsyncStorageService owner, DeleteCondition query, BoolCallback callback) {
        this.owner = owner;
        this.query = query;
        this.callback = callback;
    }

    @Override
    public void run() {
        DatabaseProvider.getInstance().updateFlag(query, callback);
    }

}
