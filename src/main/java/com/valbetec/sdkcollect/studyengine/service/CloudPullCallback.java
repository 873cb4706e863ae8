/*
 * Handles the articles fetched from the cloud after the user info was saved locally. Each loaded
 * item is stored locally and liked items are marked in LikeManager. Once the local save ends, the
 * user entity is uploaded; with nothing loaded, the upload starts at once.
 */
package com.valbetec.sdkcollect.studyengine.service;

import com.valbetec.collectlib.settings.LikeManager;
import com.valbetec.sdkcollect.studyengine.cloud.callback.DataListCallback;
import com.valbetec.sdkcollect.studyengine.cloud.param.DataEntity;
import com.valbetec.sdkcollect.studyengine.cloud.param.UserEntity;
import com.valbetec.sdkcollect.studyengine.storage.DataItem;
import com.valbetec.sdkcollect.studyengine.storage.StorageManager;

import java.util.ArrayList;
import java.util.List;

class CloudPullCallback implements DataListCallback {

    final UserInfoSaveCallback parent;
    final UserEntity entity;

    CloudPullCallback(UserInfoSaveCallback userInfoSaveCallback, UserEntity entity2) {
        parent = userInfoSaveCallback;
        entity = entity2;
    }

    @Override
    public void onLoaded(List<DataEntity> entities) {
        // A null or empty list skips the local save but still reaches uploadEntity, so local
        // records are synced either way.
        if ((entities != null) && (!entities.isEmpty())) {
            List<DataItem> itemList = new ArrayList<>();

            // The loop variable hides the entity field; the field is still the UserEntity that is
            // uploaded.
            for (DataEntity entity : entities) {
                itemList.add(entity.getDataItem());

                // Only mIsLike equal to 1 calls setLiked; other values leave LikeManager untouched
                // for that URL.
                if (entity.getDataItem().mIsLike == 1)
                    LikeManager.getInstance().setLiked(entity.getDataItem().mUrl, true);
            }

            StorageManager.getInstance().saveItemList(itemList, new LocalSaveCallback(this, itemList));
        } else {
            parent.outer.uploadEntity(entity);
        }
    }
}
