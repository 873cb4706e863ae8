/*
 * Receives the count of the user's stored items and broadcasts LOGIN_OK with that count and, when
 * asked, the user info. saveUserInfo passes true after a sign-in, and UserEntitySyncCallback
 * passes false after a cloud sync.
 */
package com.valbetec.sdkcollect.studyengine.service;

import android.os.Bundle;

import com.kingroot.common.framework.core.FrameworkContext;
import com.valbetec.sdkcollect.router.MainRouter;
import com.valbetec.sdkcollect.studyengine.storage.callback.IntCallback;
import com.valbetec.westudy.wxapi.DataUserInfo;

class ArtCountCallback implements IntCallback {

    final AccountLoginStub outer;
    final boolean includeUser;
    final DataUserInfo userInfo;

    ArtCountCallback(AccountLoginStub outer, boolean shouldNotify, DataUserInfo info) {
        this.outer = outer;
        includeUser = shouldNotify;
        userInfo = info;
    }

    @Override
    public void onResult(int count) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_art_count", count);
        // With includeUser false the key is still written but holds null, so receivers get the
        // count alone.
        bundle.putSerializable("key_user_info", includeUser ? this.userInfo : null);
        MainRouter.send(FrameworkContext.getContext(), bundle, "com.valbetec.westudy.LOGIN_OK");
    }
}
