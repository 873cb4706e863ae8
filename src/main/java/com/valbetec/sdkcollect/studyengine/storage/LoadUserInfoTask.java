/*
 * Loads the stored profile of the current user. The user id comes from the remote study interface,
 * then DatabaseProvider.queryUserInfo is asked for the row whose u0 column equals it, with the
 * callback passed along. If the remote call throws or returns null, the callback gets null and no
 * query runs.
 */
package com.valbetec.sdkcollect.studyengine.storage;

import android.os.RemoteException;

import com.valbetec.sdkcollect.studyengine.service.StudyServiceManager;
import com.valbetec.sdkcollect.studyengine.storage.callback.UserInfoCallback;
import com.valbetec.sdkcollect.studyengine.storage.model.SelectQuery;
import com.valbetec.sdkcollect.studyengine.storage.db.DatabaseProvider;
import com.valbetec.westudy.StudyRemote;

class LoadUserInfoTask implements Runnable {
    final AsyncStorageService outer;
    final UserInfoCallback callback;

    LoadUserInfoTask(AsyncStorageService outer, UserInfoCallback callback) {
        this.outer = outer;
        this.callback = callback;
    }

    @Override
    public void run() {
        String userId;
        try {
            userId = ((StudyRemote) StudyServiceManager.getInstance().getInterface()).getUserId();
        } catch (RemoteException e) {
            if (callback != null) {
                callback.onResult(null);
            }
            return;
        }

        if (userId == null) {
            if (callback != null) {
                callback.onResult(null);
            }
        } else {
            // quotes are doubled so the id stays a single SQL string literal
            String col0Selection = "u0='" + userId.replace("'", "''") + "'";

            // Only the selection is set in this six-argument SelectQuery. The count tasks use a
            // seven-argument form that also names table d_i.
            SelectQuery selectionInfo = new SelectQuery(null, col0Selection, null, null, null, null);
            DatabaseProvider.getInstance().queryUserInfo(selectionInfo, callback);
        }
    }
}
