/*
 * Forwards the boolean outcome of a user info update to the BoolCallback of the UserInfoInserter
 * that created it, and skips the call when that callback is null.
 */
package com.valbetec.sdkcollect.studyengine.storage.db;

import com.valbetec.sdkcollect.studyengine.storage.callback.BoolCallback;

class UserInfoCallbackAdapter implements BoolCallback {

    final UserInfoInserter inserter;

    UserInfoCallbackAdapter(UserInfoInserter inserter) {
        this.inserter = inserter;
    }

    @Override
    public void onResult(boolean result) {
        if (inserter.callback != null) {
            inserter.callback.onResult(result);
        }
    }

}
