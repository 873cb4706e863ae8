/*
 * Runnable that hands a SelectQuery and a ListCallback to queryList on the StorageDatabase
 * obtained from DatabaseProvider; run returns nothing, so the matching rows reach the caller only
 * through the callback.
 */
package com.valbetec.sdkcollect.studyengine.storage;

import com.valbetec.sdkcollect.studyengine.storage.callback.ListCallback;
import com.valbetec.sdkcollect.studyengine.storage.db.DatabaseProvider;
import com.valbetec.sdkcollect.studyengine.storage.model.SelectQuery;

class FetchListTask implements Runnable {

    final AsyncStorageService owner;
    final SelectQuery query;
    final ListCallback callback;

    FetchListTask(AsyncStorageService owner, SelectQuery query, ListCallback callback) {
        this.owner = owner;
        this.query = query;
        this.callback = callback;
    }

    @Override
    public void run() {
        DatabaseProvider.getInstance().queryList(query, callback);
    }

}
