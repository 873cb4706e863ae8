/*
 * Fills the list given at construction from the cursor with fillItems, then hands that same list
 * instance to the ListCallback when it is non-null. The cursor is read whether or not a callback
 * is present.
 */
package com.valbetec.sdkcollect.studyengine.storage.db;

import android.database.Cursor;

import com.kingroot.common.filesystem.storage.database.CursorCallback;
import com.valbetec.sdkcollect.studyengine.storage.callback.ListCallback;

import java.util.List;

class ListQueryCursorHandler implements CursorCallback {

    final StorageDatabase database;
    final List list;
    final ListCallback callback;

    ListQueryCursorHandler(StorageDatabase database, List list, ListCallback callback) {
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
