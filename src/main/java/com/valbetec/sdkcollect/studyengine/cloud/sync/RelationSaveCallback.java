/*
 * Last step of uploading a new item. After the RelationMap save it counts the item as finished,
 * records the outcome on the local row through updateLocalItem, and fires the caller's callback
 * when the count reaches the batch total.
 */
package com.valbetec.sdkcollect.studyengine.cloud.sync;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.SaveCallback;
import com.valbetec.sdkcollect.studyengine.storage.DataItem;

class RelationSaveCallback extends SaveCallback {
    final ArticleSaveCallback parent;

    final String objectId;
    final AVObject savedObject;

    RelationSaveCallback(ArticleSaveCallback parent, String objectId, AVObject savedObject) {
        this.parent = parent;
        this.objectId = objectId;
        this.savedObject = savedObject;
    }

    @Override
    public void done(AVException e) {
        parent.itemCounts[0]++;
        DataItem dataItem = parent.entity.getDataItem();
        if (e == null) {
            if (dataItem == null) {
                return;
            }
            // Success stores the user id, the new Article id, uploaded 1 and the relation's
            // creation time on the local row.
            parent.owner.updateLocalItem(dataItem, parent.user.getUserId(), objectId, 1, savedObject.getCreatedAt().getTime());
            parent.report.setError(null).report();
        } else {
            parent.successFlags[0] = false;
            if (dataItem == null) {
                return;
            }
            // Failure stores uploaded 0, and the createTime of 0 keeps the row's existing creation
            // time.
            parent.owner.updateLocalItem(dataItem, parent.user.getUserId(), objectId, 0, 0);
            parent.report.setError(e.getMessage()).report();
        }
        // Example: with a total of 2 and this being the second completion, the count went from 1
        // to 2, so the callback fires with the shared flag.
        if (parent.itemCounts[0] == parent.total && parent.callback != null) {
            parent.callback.onResult(parent.successFlags[0]);
        }
    }
}
