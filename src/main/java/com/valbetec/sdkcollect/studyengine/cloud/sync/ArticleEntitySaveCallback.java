/*
 * Handles the end of one save in a batch of article entity uploads, where every callback in the
 * batch shares a counter and a success flag. On success each completion writes the new cloud
 * object id back into the local item, and it reports a stat either way. The caller hears the
 * combined result once the count reaches the batch size.
 */
package com.valbetec.sdkcollect.studyengine.cloud.sync;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.SaveCallback;
import com.valbetec.collectlib.network.report.StatHelper;
import com.valbetec.sdkcollect.studyengine.cloud.callback.ResultCallback;
import com.valbetec.sdkcollect.studyengine.cloud.param.DataEntity;
import com.valbetec.sdkcollect.studyengine.storage.DataItem;

/**
 * 保存请求回调
 */
class ArticleEntitySaveCallback extends SaveCallback {
    final ArticleCloudService parent;
    final int[] counter;
    final DataEntity entity;
    final AVObject savedObject;
    final boolean[] flags;
    final int total;
    final ResultCallback callback;
    ArticleEntitySaveCallback(ArticleCloudService parent, int[] counter, DataEntity entity, AVObject savedObject, boolean[] flags, int total, ResultCallback callback) {
        this.parent = parent;
        this.counter = counter;
        this.entity = entity;
        this.savedObject = savedObject;
        this.flags = flags;
        this.total = total;
        this.callback = callback;
    }

    @Override
    public void done(AVException e) {
        // Counts before branching, so failed saves also move the batch toward total.
        counter[0] += 1;
        if (e == null) {
            DataItem item = entity.getDataItem();
            if (item == null) return;
            parent.updateLocalItem(item, null, savedObject.getObjectId(), 1, 0);
            StatHelper.reportAsync(393048, new String[]{entity.getDataItem().mUrl});
        } else {
            flags[0] = false;
            StatHelper.reportAsync(393049, new String[]{ entity.getDataItem().mUrl, e.getMessage(), "local" });
        }
        // With total 3 and the second save failing, the third completion sees count 3 and passes
        // false.
        if (counter[0] == total && callback != null) {
            callback.onResult(flags[0]);
        }
    }
}
