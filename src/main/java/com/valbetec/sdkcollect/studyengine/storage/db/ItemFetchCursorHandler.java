/*
 * Cursor handler that reads rows into the supplied list with fillItems. It then reports only the
 * first DataItem, or null when the list is empty. The rows are read even when no callback is set.
 */
package com.valbetec.sdkcollect.studyengine.storage.db;

import android.database.Cursor;

import com.kingroot.common.filesystem.storage.database.CursorCallback;
import com.valbetec.sdkcollect.studyengine.storage.DataItem;
import com.valbetec.sdkcollect.studyengine.storage.callback.ItemCallback;

import java.util.List;

class ItemFetchCursorHandler implements CursorCallback {

    final StorageDatabase database;
    final List list;
    final ItemCallback callback;

    ItemFetchCursorHandler(StorageDatabase database, List list, ItemCallback callback) {
        this.database = database;
        this.list = list;
        this.callback = callback;
    }

    @Override
    public void onResult(Cursor c) {
        // The raw List is filled in place and its first element is cast below, so it must hold
        // only DataItem objects.
        StorageDatabase.fillItems(c, list);
        if (callback != null) {
            if (!list.isEmpty()) {
                callback.onResult((DataItem) list.get(0));
            } else {
                callback.onResult(null);
            }
        }
    }

}
