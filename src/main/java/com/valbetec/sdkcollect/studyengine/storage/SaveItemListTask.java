/*
 * Queued save of a batch of items: it keeps the list and the callback, then passes both to
 * DatabaseProvider.saveItemList on the storage thread.
 */
package com.valbetec.sdkcollect.studyengine.storage;

import com.valbetec.sdkcollect.studyengine.storage.callback.CodeCallback;
import com.valbetec.sdkcollect.studyengine.storage.db.DatabaseProvider;

import java.util.List;

class SaveItemListTask implements Runnable {

    final AsyncStorageService outer;
    /**
     * Raw List that AsyncStorageService fills with a List<DataItem>. It is not copied, so later
     * changes by the caller reach the save.
     */
    final List itemList;
    final CodeCallback callback;

    SaveItemListTask(AsyncStorageService outer, List itemList, CodeCallback callback) {
        this.outer = outer;
        this.itemList = itemList;
        this.callback = callback;
    }

    @Override
    public void run() {
        DatabaseProvider.getInstance().saveItemList(itemList, callback);
    }
}
