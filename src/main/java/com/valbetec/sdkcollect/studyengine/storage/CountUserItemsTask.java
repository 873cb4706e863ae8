/*
 * Counts stored items for the current user. It asks the remote study interface for the user id,
 * then counts rows in table d_i whose s15 equals that id, leaving out the same fixed s4 value as
 * the local count. A failed remote call or a null id reports -1 to the callback and no query runs.
 */
package com.valbetec.sdkcollect.studyengine.storage;

import android.os.RemoteException;

import com.valbetec.sdkcollect.studyengine.service.StudyServiceManager;
import com.valbetec.sdkcollect.studyengine.storage.callback.IntCallback;
import com.valbetec.sdkcollect.studyengine.storage.model.SelectQuery;
import com.valbetec.sdkcollect.studyengine.storage.db.DatabaseProvider;
import com.valbetec.westudy.StudyRemote;

class CountUserItemsTask implements Runnable {

    final AsyncStorageService outer;
    final IntCallback callback;

    CountUserItemsTask(AsyncStorageService outer, IntCallback callback) {
        this.outer = outer;
        this.callback = callback;
    }

    @Override
    public void run() {

        String userId;
        try {
            // Blocking cross-process call made on the storage thread. The cast throws if
            // getInterface returns something other than a StudyRemote.
            userId = ((StudyRemote) StudyServiceManager.getInstance().getInterface()).getUserId();
        } catch (RemoteException e) {
            if (callback != null) {
                callback.onResult(-1);
            }
            return;
        }

        if (userId == null) {
            if (callback != null) {
                callback.onResult(-1);
            }
        } else {
            // quotes are doubled so the id stays a single SQL string literal
            String col15Selection = "s15='" + userId.replace("'", "''") + "' and s4!='知了收藏'";
            // For example, the id o'k becomes s15='o''k', which SQL reads back as o'k.
            SelectQuery selectionInfo = new SelectQuery("d_i", null, col15Selection, null, null, null, null);
            DatabaseProvider.getInstance().countItems(selectionInfo, callback);
        }
    }
}
