/*
 * Maps the cloud favourite result to the LoginCallback convention that favoriteItem uses: null on
 * success, or a fixed error message on failure.
 */
package com.valbetec.sdkcollect.studyengine.service;

import android.os.RemoteException;

import com.valbetec.sdkcollect.studyengine.cloud.callback.ResultCallback;
import com.valbetec.westudy.LoginCallback;

class FavoriteCloudCallback implements ResultCallback {

    final LoginCallback callback;
    final AccountLoginStub outer;

    FavoriteCloudCallback(AccountLoginStub outer, LoginCallback loginCallback) {
        this.outer = outer;
        callback = loginCallback;
    }

    @Override
    public void onResult(boolean isSuccess) {
        // Nothing is sent when the callback is null, and a RemoteException raised while answering
        // it is swallowed.
        try {
            if (callback != null) {
                if (isSuccess) {
                    callback.onResult(null);
                } else {
                    callback.onResult("error while communicating with cloud");
                }
            }
        } catch (RemoteException e) {
        }
    }
}
