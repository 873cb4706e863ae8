/*
 * Runs after the pulled articles are stored locally. It hands their export to a pool thread, then
 * uploads the user's entity.
 */
package com.valbetec.sdkcollect.studyengine.service;

import com.kingroot.common.thread.pool.ThreadPool;
import com.valbetec.sdkcollect.studyengine.storage.callback.CodeCallback;

import java.util.List;

class LocalSaveCallback implements CodeCallback {

    final List items;
    final CloudPullCallback parent;

    LocalSaveCallback(CloudPullCallback cloudPullCallback, List items) {
        parent = cloudPullCallback;
        this.items = items;
    }

    @Override
    public void onResult(int code) {
        // The result code is not read, so export and upload run whatever the save reported.
        ThreadPool.execute(new SaveNotifyRunnable(this));
        this.parent.parent.outer.uploadEntity(this.parent.entity);
    }
}
