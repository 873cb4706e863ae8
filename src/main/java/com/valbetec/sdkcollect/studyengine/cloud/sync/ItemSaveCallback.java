/*
 * Finishes one save in a batch of local item uploads, where all callbacks share a count and a
 * success flag. On success each completion marks the item as uploaded in local storage, and it
 * reports its outcome through the given report. The last one to complete answers the caller with
 * the combined flag.
 */
package com.valbetec.sdkcollect.studyengine.cloud.sync;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.SaveCallback;
import com.valbetec.sdkcollect.studyengine.cloud.callback.ResultCallback;
import com.valbetec.sdkcollect.studyengine.storage.DataItem;

/**
 * 保存回调
 */
class ItemSaveCallback extends SaveCallback {
    final ArticleCloudService parent;
    final int[] counter;
    final DataItem item;
    final AVObject savedObject;
    final SyncResultReport report;
    final boolean[] flags;
    final int total;
    final ResultCallback callback;
    ItemSaveCallback(ArticleCloudService parent, int[] counter, DataItem item, AVObject savedObject, SyncResultReport report, boolean[] flags, int total, ResultCallback callback) {
        this.parent = parent;
        this.counter = counter;
        this.item = item;
        this.savedObject = savedObject;
        this.report = report;
        this.flags = flags;
        this.total = total;
        this.callback = callback;
    }

    @Override
    public void done(AVException e) {
        counter[0] += 1;
        if (e == null) {
            // Passes the creation time of the saved object in milliseconds to updateLocalItem.
            parent.updateLocalItem(item, null, null, 1, savedObject.getCreatedAt().getTime());
            // On a fresh report the two null calls lift the code from 1000 to 1002, with success
            // left at 1.
            report.setError(null).setError(null).report();
        } else {
            flags[0] = false;
            // The first call lifts the code by one, and the second stores the message and sets
            // success to 0.
            report.setError(null).setError(e.getMessage()).report();
        }
        if (counter[0] == total && callback != null) {
            callback.onResult(flags[0]);
        }
    }
}
