/*
 * Cursor handler that turns the cursor into one DataUserInfo with readUserInfo and hands it to the
 * UserInfoCallback. The read happens even when no callback is set, and whatever readUserInfo
 * returns, null included, is passed through unchanged.
 */
package com.valbetec.sdkcollect.studyengine.storage.db;

import android.database.Cursor;

import com.kingroot.common.filesystem.storage.database.CursorCallback;
import com.valbetec.sdkcollect.studyengine.storage.callback.UserInfoCallback;
import com.valbetec.westudy.wxapi.DataUserInfo;

class UserInfoCursorHandler implements CursorCallback {

    final StorageDatabase database;
    final UserInfoCallback callback;

    UserInfoCursorHandler(StorageDatabase database, UserInfoCallback callback) {
        this.database = database;
        this.callback = callback;
    }

    @Override
    public void onResult(Cursor c) {
        DataUserInfo info = StorageDatabase.readUserInfo(c);
        if (callback != null) {
            callback.onResult(info);
        }
    }

}
