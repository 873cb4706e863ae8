/*
 * Second step of ArticleCloudService.fetchArticles. Given the newest locally stored cloud item, it
 * asks the cloud for this user's non-deleted RelationMap entries created after that item's
 * mCreateTime, with articles included, and hands the result to RelationFindCallback.
 */
package com.valbetec.sdkcollect.studyengine.cloud.sync;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.valbetec.sdkcollect.studyengine.cloud.callback.DataListCallback;
import com.valbetec.sdkcollect.studyengine.cloud.param.UserEntity;
import com.valbetec.sdkcollect.studyengine.storage.DataItem;
import com.valbetec.sdkcollect.studyengine.storage.callback.ItemCallback;

import java.util.Date;

class RelationQueryTask implements ItemCallback {
    final ArticleCloudService owner;
    final UserEntity user;
    final DataListCallback callback;

    RelationQueryTask(ArticleCloudService owner, UserEntity user, DataListCallback callback) {
        this.owner = owner;
        this.user = user;
        this.callback = callback;
    }

    @Override
    public void onResult(DataItem dataItem) {
        // With no local item the lower bound is 0, the epoch, so every entry the user has is
        // requested.
        long latestTime = (dataItem != null) ? dataItem.mCreateTime : 0;
        //按照User和相应新闻的创建时间过滤RelationMap关联查询结果
        AVQuery<AVObject> query = new AVQuery<AVObject>("RelationMap");
        query.include("article");
        query.whereEqualTo("user", AVObject.createWithoutData("_User", user.getUserId()));
        query.whereEqualTo("delete", false);
        query.whereGreaterThan("createdAt", new Date(latestTime));
        // At most 1000 entries come back per fetch; a user with 1,200 newer entries gets only
        // 1,000 from this query.
        query.limit(1000);
        query.findInBackground(new RelationFindCallback(this));
    }
}
