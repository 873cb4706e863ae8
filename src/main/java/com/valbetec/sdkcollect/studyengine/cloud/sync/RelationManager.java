/*
 * Updates the cloud RelationMap row that links a user to an article: it flags the row deleted,
 * marks it favorite, or clears favorite. Each method checks the local item first, then looks up
 * the first matching row in the background. A lookup callback edits and saves the row, and a save
 * callback answers the caller. Items of the local user or without a cloud id never reach the
 * cloud.
 */
package com.valbetec.sdkcollect.studyengine.cloud.sync;

import android.text.TextUtils;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.valbetec.sdkcollect.studyengine.cloud.callback.ResultCallback;
import com.valbetec.sdkcollect.studyengine.cloud.param.DataEntity;

/**
 * 收藏更新流程
 */
public class RelationManager {
    RelationManager() {
    }

    /**
     * The holder class creates the single instance when it is first loaded, so JVM class
     * initialization runs the creation once.
     */
    public static RelationManager getInstance() {
        return RelationManagerHolder.instance;
    }

    /**
     * 删除数据后，修改数据库标记，显示需要删除
     * @param entity 删除的数据
     * @param callback  结果回调
     */
    public void markDeleted(final DataEntity entity, ResultCallback callback) {
        // Answers false right away for a missing item, a user id equal to local, or an item with
        // no cloud id, since the row is found by both ids.
        if(entity == null || entity.getDataItem() == null || TextUtils.equals("local", entity.getDataItem().mUserId) || entity.getDataItem().mCloudId == null) {
            if(callback != null) {
                callback.onResult(false);
            }
            return;
        }
        AVQuery<AVObject> query = new AVQuery<>("RelationMap");
        // Matches the row by pointers built from the ids alone, so no user or article is fetched
        // first.
        query.whereEqualTo("user", AVObject.createWithoutData("_User", entity.getDataItem().mUserId));
        query.whereEqualTo("article", AVObject.createWithoutData("Article", entity.getDataItem().mCloudId));
        query.getFirstInBackground(new DeleteRelationCallback(this, callback));
    }

    /**
     * 收藏信息
     * @param entity 收藏
     * @param callback   回调
     */
    public void markFavorite(final DataEntity entity, ResultCallback callback) {
        if(entity == null || entity.getDataItem() == null || TextUtils.equals("local", entity.getDataItem().mUserId) || entity.getDataItem().mCloudId == null) {
            if(callback != null) {
                callback.onResult(false);
            }
            return;
        }
        AVQuery<AVObject> query = new AVQuery<AVObject>("RelationMap");
        query.whereEqualTo("user", AVObject.createWithoutData("_User", entity.getDataItem().mUserId));
        query.whereEqualTo("article", AVObject.createWithoutData("Article", entity.getDataItem().mCloudId));
        query.getFirstInBackground(new FavoriteRelationCallback(this, callback));
    }

    /**
     * 取消收藏
     * @param entity 取消收藏
     * @param callback   回调
     */
    public void unmarkFavorite(final DataEntity entity, ResultCallback callback) {
        // Also refuses an item whose mIsUploaded is 0, a case markFavorite lets through.
        if(entity == null || entity.getDataItem() == null || TextUtils.equals("local", entity.getDataItem().mUserId) || entity.getDataItem().mCloudId == null || entity.getDataItem().mIsUploaded == 0) {
            if(callback != null) {
                callback.onResult(false);
            }
            return;
        }
        AVQuery<AVObject> query = new AVQuery<AVObject>("RelationMap");
        query.whereEqualTo("user", AVObject.createWithoutData("_User", entity.getDataItem().mUserId));
        query.whereEqualTo("article", AVObject.createWithoutData("Article", entity.getDataItem().mCloudId));
        query.getFirstInBackground(new UnfavoriteRelationCallback(this, callback));
    }
}
