/*
 * Uploads a user's locally stored records to the cloud and limits how often that runs; the other
 * methods pass straight through to UserInfoManager, RelationManager and ArticleCloudService.
 * syncLocalRecords claims the run under the CloudSyncManager.class lock, then queries storage with
 * a LocalItemsUploader as callback. That uploader converts the rows and calls pushArticles, and
 * either it or UploadDoneCallback clears the syncing flag when the run ends. The shared state is
 * the syncing flag and lastSyncTime, and every read or write of the flag shown here takes that
 * same class lock.
 */
package com.valbetec.sdkcollect.studyengine.cloud;

import com.valbetec.sdkcollect.studyengine.callback.Callback;
import com.valbetec.sdkcollect.studyengine.cloud.callback.DataListCallback;
import com.valbetec.sdkcollect.studyengine.cloud.callback.ResultCallback;
import com.valbetec.sdkcollect.studyengine.cloud.sync.ArticleCloudService;
import com.valbetec.sdkcollect.studyengine.cloud.sync.RelationManager;
import com.valbetec.sdkcollect.studyengine.cloud.sync.UserInfoManager;
import com.valbetec.sdkcollect.studyengine.cloud.param.DataEntity;
import com.valbetec.sdkcollect.studyengine.cloud.param.UserEntity;
import com.valbetec.sdkcollect.studyengine.storage.StorageManager;
import com.valbetec.sdkcollect.studyengine.storage.model.SelectQuery;

import java.util.List;

/**
 * 云同步管理类
 */
public class CloudSyncManager {
    /**
     * Volatile so that a thread passing the unlocked null check sees a fully constructed instance
     * once another thread has published it.
     */
    private static volatile CloudSyncManager mInstance = null;
    /**
     * Start time of the last accepted run, in epoch milliseconds. It is read from LikeManager when
     * the singleton is built and written back there each time a run starts.
     */
    private volatile long lastSyncTime;
    /**
     * Package-private so LocalItemsUploader and UploadDoneCallback can clear it when a run ends.
     * It is set only after both interval checks below have passed.
     */
    volatile boolean syncing = false;

    public static CloudSyncManager getInstance() {
        if (mInstance == null) {
            synchronized (CloudSyncManager.class) {
                if (mInstance == null) {
                    mInstance = new CloudSyncManager();
                }
            }
        }
        return mInstance;
    }

    private CloudSyncManager() {
        lastSyncTime = com.valbetec.collectlib.settings.LikeManager.getInstance().getLastSyncTime();
    }


    /**
     * Does nothing when no one is logged in. Otherwise it starts an interval-limited run with no
     * callback, so the eight-hour gap applies.
     */
    public void syncCurrentUser() {
        UserSession session = UserSession.getInstance();
        if (session.isLoggedIn()) {
            UserEntity user = new UserEntity(session.getObjectId());
            syncLocalRecords(user, null, true);
        }
    }

    public void syncLocalRecords(UserEntity user, Callback callback, boolean timeInterval) {
        synchronized (CloudSyncManager.class) {
            // 同步进行中（一小时内）或按间隔同步且距上次不足八小时时跳过
            if (syncing && System.currentTimeMillis() - lastSyncTime < 60 * 60 * 1000) {
                return;
            }
            // Example: with the last run at 10:00, a call at 12:00 with timeInterval true is
            // dropped, because 7,200,000 ms is less than 28,800,000 ms; a call at 18:01 goes
            // ahead.
            if (timeInterval && System.currentTimeMillis() - lastSyncTime < 60 * 60 * 1000 * 8) {
                return;
            }
            // The flag and timestamp are set before the lock is released, so a second caller
            // arriving now sees syncing as true and returns.
            syncing = true;
            lastSyncTime = System.currentTimeMillis();
            com.valbetec.collectlib.settings.LikeManager.getInstance().setLastSyncTime(lastSyncTime);
        }

        // Selects rows whose s15 is the placeholder 'local', or this user's id with s16 equal to
        // 0. user must be non-null because its id is read here; callback may be null.
        String where = "s15='local' or (s15='" + user.getUserId() + "' and s16=0)";
        SelectQuery query = new SelectQuery(null, where, null, null, null, null);
        StorageManager.getInstance().queryItemList(query, new LocalItemsUploader(this, user, callback));
    }

    public void fetchUserRecords(UserEntity user, ResultCallback callback) {
        UserInfoManager.getInstance().updateUserInfo(user, callback);
    }

    public void deleteEntity(DataEntity entity, ResultCallback resultCallback) {
        RelationManager.getInstance().markDeleted(entity, resultCallback);
    }

    public void favoriteEntity(DataEntity entity, ResultCallback resultCallback) {
        RelationManager.getInstance().markFavorite(entity, resultCallback);
    }

    public void unfavoriteEntity(DataEntity entity, ResultCallback resultCallback) {
        RelationManager.getInstance().unmarkFavorite(entity, resultCallback);
    }

    public void fetchArticles(UserEntity newUser, DataListCallback callback) {
        ArticleCloudService.getInstance().fetchArticles(newUser, callback);
    }

    public void pushArticles(UserEntity oldUser, List<DataEntity> articles, ResultCallback callback) {
        ArticleCloudService.getInstance().pushArticles(oldUser, articles, callback);
    }
}
