/*
 * Continues DownloadCallback once the downloaded items are stored: it queues an export of those
 * items on the thread pool, marks remote sync done, and pushes the pending entities.
 */
package com.valbetec.sdkcollect.studyengine.cloud.sync;

import com.kingroot.common.thread.pool.ThreadPool;
import com.valbetec.sdkcollect.studyengine.storage.callback.CodeCallback;

import java.util.List;

class LocalSaveCallback implements CodeCallback {
    final DownloadCallback parent;
    final List items;

    LocalSaveCallback(DownloadCallback parent, List items) {
        this.parent = parent;
        this.items = items;
    }

    @Override
    public void onResult(int result) {
        // Runs for any result code. The export is queued off this thread, so it does not delay the
        // push.
        ThreadPool.execute(new StorageRefreshRunnable(this));
        com.valbetec.collectlib.settings.LikeManager.getInstance().setRemoteSynced(true);
        parent.owner.pushArticlesToCloud(parent.user, parent.items, parent.callback);
    }

}
