/*
 * Runnable that hands a SelectQuery and an ItemCallback to queryItem on the StorageDatabase
 * obtained from DatabaseProvider; run returns nothing, so the found item reaches the caller only
 * through the callback.
 */
package com.valbetec.sdkcollect.studyengine.storage;

import com.valbetec.sdkcollect.studyengine.storage.callback.ItemCallback;
import com.valbetec.sdkcollect.studyengine.storage.db.DatabaseProvider;
import com.valbetec.sdkcollect.studyengine.storage.model.SelectQuery;

class FetchItemTask implements Runnable {

    final AsyncStorageService owner;
    final SelectQuery query;
    final ItemCallback callback;

    FetchItemTask(AsyncStorageService owner, SelectQuery query, ItemCallback callback) {
        this.owner = owner;
        this.query = query;
        this.callback = callback;
    }

    @Override
    public void run() {
        DatabaseProvider.getInstance().queryItem(query, callback);
    }

}
