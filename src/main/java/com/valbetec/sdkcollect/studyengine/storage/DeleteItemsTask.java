package com.valbetec.sdkcollect.studyengine.storage;

import com.valbetec.sdkcollect.studyengine.storage.callback.BoolCallback;
import com.valbetec.sdkcollect.studyengine.storage.db.DatabaseProvider;
import com.valbetec.sdkcollect.studyengine.storage.model.DeleteCondition;

/**
 * Runnable that passes a DeleteCondition and a BoolCallback to deleteItems on the shared
 * StorageDatabase. The outcome is reported only through the callback.
 */
class DeleteItemsTask implements Runnable {

    final AsyncStorageService owner;
    final DeleteCondition query;
    final BoolCallback callback;

    DeleteItemsTask(AsyncStorageService owner, DeleteCondition query, BoolCallback callback) {
        this.owner = owner;
        this.query = query;
        this.callback = callback;
    }

    @Override
    public void run() {
        DatabaseProvider.getInstance().deleteItems(query, callback);
    }

}
