/*
 * Queued save of one article. It holds the DataItem and the callback and hands both to
 * DatabaseProvider.saveItem on the storage thread; the item is the caller's own object, not a
 * copy.
 */
package com.valbetec.sdkcollect.studyengine.storage;

import com.valbetec.sdkcollect.studyengine.storage.callback.CodeCallback;
import com.valbetec.sdkcollect.studyengine.storage.db.DatabaseProvider;

class SaveItemTask implements Runnable {

    final AsyncStorageService outer;
    final DataItem item;
    final CodeCallback callback;

    SaveItemTask(AsyncStorageService outer, DataItem item, CodeCallback callback) {
        this.outer = outer;
        this.item = item;
        this.callback = callback;
    }

    @Override
    public void run() {
        DatabaseProvider.getInstance().saveItem(item, callback);
    }
}
