/*
 * Save step that runs after stored user info has been looked up; onResult receives the lookup
 * result. If a record exists, rows of table u_i whose u0 matches the new info's id are updated,
 * and the outcome is forwarded through UserInfoCallbackAdapter. Otherwise the new info is
 * inserted, and the callback gets false when insert returns -1 and true otherwise.
 */
package com.valbetec.sdkcollect.studyengine.storage.db;

import android.content.ContentValues;

import com.valbetec.sdkcollect.studyengine.storage.callback.BoolCallback;
import com.valbetec.sdkcollect.studyengine.storage.callback.UserInfoCallback;
import com.valbetec.sdkcollect.studyengine.storage.model.UpdateCondition;
import com.valbetec.westudy.wxapi.DataUserInfo;

class UserInfoInserter implements UserInfoCallback {

    final StorageDatabase database;
    final DataUserInfo userInfo;
    final BoolCallback callback;

    UserInfoInserter(StorageDatabase database, DataUserInfo userInfo, BoolCallback callback) {
        this.database = database;
        this.userInfo = userInfo;
        this.callback = callback;
    }

    @Override
    public void onResult(DataUserInfo info) {
        if (info != null) {
            // The id comes from userInfo, the incoming data, not from the looked-up info, so the
            // update targets rows keyed by the new record's id.
            String[] queryArgs = { userInfo.getId() };
            UpdateCondition query = new UpdateCondition("u_i", "u0=?", queryArgs);
            database.updateUserInfo(query, userInfo, new UserInfoCallbackAdapter(this));
        } else {
            ContentValues values = StorageDatabase.buildUserInfoValues(userInfo);
            long rowId = database.insert("u_i", values);
            if (callback != null) {
                if (rowId == -1) {
                    callback.onResult(false);
                } else {
                    callback.onResult(true);
                }
            }
        }
    }

}
