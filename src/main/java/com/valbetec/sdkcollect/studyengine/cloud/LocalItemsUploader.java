/*
 * Receives the rows found by CloudSyncManager.syncLocalRecords, wraps each DataItem in a
 * DataEntity, and hands the list to the owner's pushArticles together with an UploadDoneCallback
 * that ends the run.
 */
package com.valbetec.sdkcollect.studyengine.cloud;

import com.valbetec.sdkcollect.studyengine.callback.Callback;
import com.valbetec.sdkcollect.studyengine.cloud.param.DataEntity;
import com.valbetec.sdkcollect.studyengine.cloud.param.UserEntity;
import com.valbetec.sdkcollect.studyengine.storage.DataItem;
import com.valbetec.sdkcollect.studyengine.storage.callback.ListCallback;

import java.util.ArrayList;
import java.util.List;

class LocalItemsUploader implements ListCallback {

    final UserEntity user;
    final Callback callback;
    final CloudSyncManager owner;

    LocalItemsUploader(CloudSyncManager owner, UserEntity user, Callback callback) {
        this.owner = owner;
        this.user = user;
        this.callback = callback;
    }

    @Override
    public void onResult(List<DataItem> dataItemList) {
        // When there is nothing to upload, no push happens and no UploadDoneCallback will run. The
        // flag is therefore cleared here under the same lock, or the syncing check would reject
        // later runs for up to an hour.
        if (dataItemList == null || dataItemList.isEmpty()) {
            synchronized (CloudSyncManager.class) {
                owner.syncing = false;
            }
            if (callback != null) {
                callback.onFinish();
            }
            return;
        }

        List<DataEntity> entityList = new ArrayList<DataEntity>();
        for (DataItem item : dataItemList) {
            entityList.add(new DataEntity(item));
        }
        owner.pushArticles(user, entityList, new UploadDoneCallback(this));

    }
}
