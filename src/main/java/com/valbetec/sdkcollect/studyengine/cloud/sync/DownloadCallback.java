/*
 * Runs before the first push for a user, given the entries fetched from the cloud. With none, it
 * marks remote sync done and pushes the pending items at once. Otherwise it stores the downloaded
 * items locally and leaves the push to LocalSaveCallback.
 */
package com.valbetec.sdkcollect.studyengine.cloud.sync;

import com.valbetec.sdkcollect.studyengine.cloud.callback.DataListCallback;
import com.valbetec.sdkcollect.studyengine.cloud.callback.ResultCallback;
import com.valbetec.sdkcollect.studyengine.cloud.param.DataEntity;
import com.valbetec.sdkcollect.studyengine.cloud.param.UserEntity;
import com.valbetec.sdkcollect.studyengine.storage.DataItem;
import com.valbetec.sdkcollect.studyengine.storage.StorageManager;

import java.util.ArrayList;
import java.util.List;

class DownloadCallback implements DataListCallback {

    final UserEntity user;
    /**
     * The pending entities to upload, not the downloaded ones.
     */
    final List items;
    final ResultCallback callback;
    final ArticleCloudService owner;

    DownloadCallback(ArticleCloudService owner, UserEntity user, List items, ResultCallback callback) {
        this.owner = owner;
        this.user = user;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public void onLoaded(List<DataEntity> dataEntities) {
        if (dataEntities == null || dataEntities.isEmpty()) {
            com.valbetec.collectlib.settings.LikeManager.getInstance().setRemoteSynced(true);
            owner.pushArticlesToCloud(user, items, callback);
        } else {
            final List<DataItem> dataItems = new ArrayList<DataItem>();
            for (DataEntity entity : dataEntities) {
                dataItems.add(entity.getDataItem());
                // Downloaded favorites are recorded in LikeManager by URL; other items leave their
                // like state untouched.
                if (entity.getDataItem().mIsLike == 1) {
                    com.valbetec.collectlib.settings.LikeManager.getInstance().setLiked(entity.getDataItem().mUrl, true);
                }
            }

            StorageManager.getInstance().saveItemList(dataItems, new LocalSaveCallback(this, dataItems));
        }
    }
}
