/*
 * Receives the row ItemSaveCallback reads back after a local or retry-limit item is saved and
 * pushes it to the cloud. The item is sent as a one-element entity list under a UserEntity
 * carrying the item's user id, and CloudUploadListener receives the outcome. A null item pushes
 * nothing.
 */
package com.valbetec.sdkcollect.studyengine.parser.task;

import com.valbetec.sdkcollect.studyengine.cloud.CloudSyncManager;
import com.valbetec.sdkcollect.studyengine.cloud.param.DataEntity;
import com.valbetec.sdkcollect.studyengine.cloud.param.UserEntity;
import com.valbetec.sdkcollect.studyengine.storage.DataItem;
import com.valbetec.sdkcollect.studyengine.storage.callback.ItemCallback;

import java.util.ArrayList;

class CloudUploadCallback implements ItemCallback {

    final ItemSaveCallback callback;

    CloudUploadCallback(ItemSaveCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(DataItem item) {
        if(item != null) {
            UserEntity user = new UserEntity();
            user.setUserId(item.mUserId);
            ArrayList entities = new ArrayList();
            DataEntity entity = new DataEntity();
            entity.setDataItem(item);
            entities.add(entity);
            CloudSyncManager.getInstance().pushArticles(user, entities, new CloudUploadListener(this));
        }

    }
}
