/*
 * Queued save of a user profile. It holds the DataUserInfo and the callback, then passes both to
 * DatabaseProvider.saveUserInfo on the storage thread. It runs after any request posted earlier
 * through the same AsyncStorageService.
 */
package com.valbetec.sdkcollect.studyengine.storage;

import com.valbetec.sdkcollect.studyengine.storage.callback.BoolCallback;
import com.valbetec.sdkcollect.studyengine.storage.db.DatabaseProvider;
import com.valbetec.westudy.wxapi.DataUserInfo;

class SaveUserInfoTask implements Runnable {

    final AsyncStorageService outer;
    final DataUserInfo userInfo;
    final BoolCallback callback;

    SaveUserInfoTask(AsyncStorageService outer, DataUserInfo userInfo, BoolCallback callback) {
        this.outer = outer;
        this.userInfo = userInfo;
        this.callback = callback;
    }

    @Override
    public void run() {
        DatabaseProvider.getInstance().saveUserInfo(userInfo, callback);
    }
}
