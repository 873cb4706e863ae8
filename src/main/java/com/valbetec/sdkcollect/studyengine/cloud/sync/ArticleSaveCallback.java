/*
 * Completes the first step of uploading a new item. Once its Article object is saved, it builds a
 * RelationMap entry pointing at the new object id and saves it with a RelationSaveCallback, which
 * does the counting on that path. On failure it clears the shared success flag, counts the item as
 * finished here, and fires the caller's callback if this was the last item. The arrays and total
 * come from the batch in ArticleCloudService.pushArticlesToCloud.
 */
package com.valbetec.sdkcollect.studyengine.cloud.sync;

import com.avos.avoscloud.AVACL;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.SaveCallback;
import com.valbetec.collectlib.network.report.StatHelper;
import com.valbetec.sdkcollect.studyengine.cloud.callback.ResultCallback;
import com.valbetec.sdkcollect.studyengine.cloud.param.DataEntity;
import com.valbetec.sdkcollect.studyengine.cloud.param.UserEntity;

class ArticleSaveCallback extends SaveCallback {
    final boolean[] successFlags;
    final int[] itemCounts;
    final AVACL acl;
    final DataEntity entity;
    final UserEntity user;
    final ArticleCloudService owner;
    final int total;
    final ResultCallback callback;
    final AVObject savedObject;
    final SyncResultReport report;

    ArticleSaveCallback(ArticleCloudService owner, AVObject savedObject, DataEntity entity, UserEntity user, AVACL acl,
                        int[] itemCounts, SyncResultReport report, boolean[] successFlags, int total, ResultCallback callback) {
        this.owner = owner;
        this.savedObject = savedObject;
        this.entity = entity;
        this.user = user;
        this.acl = acl;
        this.itemCounts = itemCounts;
        this.report = report;
        this.successFlags = successFlags;
        this.total = total;
        this.callback = callback;
    }

    @Override
    public void done(AVException e) {
        if (e == null) {
            String objectId = savedObject.getObjectId();
            // The relation uses the pushing user's id, not the item's mUserId, and the same ACL as
            // the Article.
            AVObject child = owner.buildRelationObject(entity.getDataItem(), user.getUserId(), objectId, acl);
            child.saveInBackground(new RelationSaveCallback(this, objectId, child));
            StatHelper.reportAsync(393048, new String[]{entity.getDataItem().mUrl});
            report.setError(null).report();
        } else {
            successFlags[0] = false;
            StatHelper.reportAsync(393049, new String[]{entity.getDataItem().mUrl, e.getMessage(), user.getUserId()});
            report.setError(e.getMessage()).report();
            // Counted here only on failure, because on success RelationSaveCallback does the
            // counting, so an item on this path is counted once.
            itemCounts[0]++;
            if (itemCounts[0] == total && callback != null) {
                callback.onResult(successFlags[0]);
            }
        }
    }

}
