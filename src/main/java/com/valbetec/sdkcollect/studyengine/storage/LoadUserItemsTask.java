package com.valbetec.sdkcollect.studyengine.storage;

import com.valbetec.sdkcollect.studyengine.storage.callback.UserInfoCallback;
import com.valbetec.sdkcollect.studyengine.storage.model.InsertQuery;
import com.valbetec.sdkcollect.studyengine.storage.db.DatabaseProvider;
import com.valbetec.westudy.wxapi.AccountManager;

class LoadUserItemsTask implements Runnable {
    final AsyncStorageService outer;
    final UserInfoCallback callback;

    LoadUserItemsTask(AsyncStorageService outer, UserInfoCallback callback) {
        this.outer = outer;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The signed-in user's id, as the account service gives it. A null id reports
        // null to the callback and skips the query.
        String userId = AccountManager.getInstance().getUserId();

        if (userId == null) {
            if (callback != null) {
                callback.onResult(null);
            }
        } else {
            // quotes are doubled so the id stays a single SQL string literal
            String col0Selection = "u0='" + userId.replace("'", "''") + "'";

            InsertQuery selectionInfo = new InsertQuery(null, col0Selection, null, null, null, null);
            DatabaseProvider.getInstance().queryUserInfo(selectionInfo, callback);
        }
    }
}
