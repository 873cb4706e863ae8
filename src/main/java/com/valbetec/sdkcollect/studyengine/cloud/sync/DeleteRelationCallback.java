package com.valbetec.sdkcollect.studyengine.cloud.sync;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.GetCallback;
import com.valbetec.sdkcollect.studyengine.cloud.callback.ResultCallback;

/**
 * 删除回调
 */
class DeleteRelationCallback extends GetCallback<AVObject> {
    final RelationManager manager;
    final ResultCallback callback;

    DeleteRelationCallback(RelationManager manager, ResultCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void done(AVObject avObject, AVException e) {
        // The row is kept and flagged with delete=true, and the save that follows answers the
        // caller. A failed lookup or a missing row answers false at once.
        if (e == null && avObject != null) {
            avObject.put("delete", true);
            avObject.saveInBackground(new DeleteSaveCallback(this));
        } else if (callback != null) {
            callback.onResult(false);
        }
    }
}
