/*
 * Receives the like-toggle result and posts it to the page's handler as message 1. Then, for items
 * whose user id is not the literal local, it sends a favourite or unfavourite call to the cloud
 * sync service.
 */
package com.valbetec.westudy.main.ui.page;

import android.text.TextUtils;

import com.valbetec.sdkcollect.studyengine.cloud.CloudSyncManager;
import com.valbetec.sdkcollect.studyengine.cloud.param.DataEntity;
import com.valbetec.sdkcollect.studyengine.storage.callback.BoolCallback;

class LikeCallback implements BoolCallback {
    final ArticleDetailPage page;

    LikeCallback(ArticleDetailPage detailPage) {
        page = detailPage;
    }

    public void onResult(boolean isLike) {
        // handleMessage picks this up later on the handler's thread, not inside this callback.
        page.getHandler().obtainMessage(1, Boolean.valueOf(isLike)).sendToTarget();
        DataEntity dataEntity = new DataEntity();
        dataEntity.setDataItem(page.item);
        // Items stored under the local user id are never synced.
        if (!TextUtils.equals(page.item.mUserId, "local")) {
            // toggleLike has already flipped mIsLike: 1 (was 0) marks the cloud relation
            // favourite, 0 (was 1) clears the mark.
            if (page.item.mIsLike == 1) {
                CloudSyncManager.getInstance().favoriteEntity(dataEntity, null);
            } else {
                CloudSyncManager.getInstance().unfavoriteEntity(dataEntity, null);
            }
        }
    }
}
