/*
 * Runnable that passes an UpdateCondition, the DataItem holding the new values and a BoolCallback
 * to updateItem on the StorageDatabase from DatabaseProvider; success or failure reaches the
 * caller only through the callback.
 */
package com.valbetec.sdkcollect.studyengine.storage;

import com.valbetec.sdkcollect.studyengine.storage.callback.BoolCallback;
import com.valbetec.sdkcollect.studyengine.storage.db.DatabaseProvider;
import com.valbetec.sdkcollect.studyengine.storage.model.UpdateCondition;

class UpdateItemTask implements Runnable {

    final AsyncStorageService owner;
    final UpdateCondition query;
    final DataItem item;
    final BoolCallback callback;

    UpdateItemTask(AsyncStorageService owner,
            UpdateCondition query, DataItem item, BoolCallback callback) {
        this.owner = owner;
        this.query = query;
        this.item = item;
        this.callback = callback;
    }

    @Override
    public void run() {
        DatabaseProvider.getInstance().updateItem(query, item, callback);
    }

}
