/*
 * Cursor handler that fills the supplied list from the cursor with fillItems and then passes that
 * same list object, not a copy, to the ListCallback if one is set. The rows are read even when the
 * callback is null.
 */
package com.valbetec.sdkcollect.studyengine.storage.db;

import android.database.Cursor;

import com.kingroot.common.filesystem.storage.database.CursorCallback;
import com.valbetec.sdkcollect.studyengine.storage.callback.ListCallback;

import java.util.List;

class ListFetchCursorHandler implements CursorCallback {

    final StorageDatabase database;
    final List list;
    final ListCallback callback;

    ListFetchCursorHandler(StorageDatabase database, List list, ListCallback callback) {
        this.database = database;
        this.list = list;
        this.callback = callback;
    }

    @Override
    public void onResult(Cursor c) {
        StorageDatabase.fillItems(c, list);
        if (callback != null) {
            callback.onResult(list);
        }
    }


}
