/*
 * Runs the storage delete for one item as a worker thread. It passes StorageManager the prepared
 * condition and a DeleteResultCallback that reaches adapter, item and position through this task's
 * listener.
 */
package com.valbetec.westudy.main.ui.adapter;

import com.kingroot.common.thread.WorkerThread;
import com.valbetec.sdkcollect.studyengine.storage.StorageManager;
import com.valbetec.sdkcollect.studyengine.storage.model.DeleteCondition;

class DeleteItemTask extends WorkerThread {
    final ItemMenuListener listener;
    final DeleteCondition request;

    DeleteItemTask(ItemMenuListener listener, DeleteCondition request) {
        this.listener = listener;
        this.request = request;
    }

    @Override
    public void run() {
        super.run();
        StorageManager.getInstance().deleteItems(request, new DeleteResultCallback(this));
    }
}
