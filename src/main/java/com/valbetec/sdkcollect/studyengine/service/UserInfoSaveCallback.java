/*
 * After the user info is saved locally, starts two cloud fetches keyed by the user id. One gets
 * the articles, which CloudPullCallback stores before uploading local records; the other gets the
 * user records, whose result is ignored.
 */
package com.valbetec.sdkcollect.studyengine.service;

import com.valbetec.sdkcollect.studyengine.cloud.CloudSyncManager;
import com.valbetec.sdkcollect.studyengine.cloud.param.UserEntity;
import com.valbetec.sdkcollect.studyengine.storage.callback.BoolCallback;
import com.valbetec.westudy.wxapi.DataUserInfo;

class UserInfoSaveCallback implements BoolCallback {

    final DataUserInfo userInfo;
    final AccountLoginStub outer;

    UserInfoSaveCallback(AccountLoginStub outer, DataUserInfo info) {
        this.outer = outer;
        userInfo = info;
    }

    @Override
    public void onResult(boolean isSuccess) {
        // A failed local save starts neither fetch, so no cloud sync follows.
        if (isSuccess) {
            UserEntity entity = new UserEntity(userInfo.getId());
            entity.setUserInfo(userInfo);
            CloudSyncManager.getInstance().fetchArticles(entity, new CloudPullCallback(this, entity));
            CloudSyncManager.getInstance().fetchUserRecords(entity, new NoOpCloudCallback(this));
        }
    }
}
