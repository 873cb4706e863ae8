/*
 * Counts stored items that belong to the local user, leaving out one fixed s4 value. It builds a
 * where clause for table d_i and hands it, with the callback, to DatabaseProvider.countItems.
 */
package com.valbetec.sdkcollect.studyengine.storage;

import com.valbetec.sdkcollect.studyengine.storage.callback.IntCallback;
import com.valbetec.sdkcollect.studyengine.storage.model.SelectQuery;
import com.valbetec.sdkcollect.studyengine.storage.db.DatabaseProvider;

class CountLocalItemsTask implements Runnable {

    final AsyncStorageService outer;
    final IntCallback callback;

    CountLocalItemsTask(AsyncStorageService outer, IntCallback callback) {
        this.outer = outer;
        this.callback = callback;
    }

    @Override
    public void run() {
        // This is the same s15 column that CountUserItemsTask matches against the id from the
        // remote interface.
        String condition =
                "s15='" + DataItem.LOCAL_USER + "' and s4!='知了收藏'";

        SelectQuery selectionInfo = new SelectQuery("d_i", null, condition, null, null, null, null);
        DatabaseProvider.getInstance().countItems(selectionInfo, callback);
    }
}
