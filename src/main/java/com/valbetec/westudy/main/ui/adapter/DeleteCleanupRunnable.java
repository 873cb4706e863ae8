/*
 * Final step of a deletion: removes the row at the position captured by the menu listener, then
 * deletes the item's exported file through HtmlExporter.
 */
package com.valbetec.westudy.main.ui.adapter;

import com.valbetec.sdkcollect.studyengine.export.HtmlExporter;

class DeleteCleanupRunnable implements Runnable {
    final DeleteResultCallback callback;

    DeleteCleanupRunnable(DeleteResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.task.listener.adapter.removeItem(callback.task.listener.position);
        HtmlExporter.getInstance().deleteFile(callback.task.listener.item);
    }
}
