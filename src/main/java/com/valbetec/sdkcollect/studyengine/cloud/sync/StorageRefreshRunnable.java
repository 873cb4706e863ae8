/*
 * Exports the items that LocalSaveCallback has just stored, through HtmlExporter.exportAll, on the
 * thread pool that LocalSaveCallback submits it to.
 */
package com.valbetec.sdkcollect.studyengine.cloud.sync;

import com.valbetec.sdkcollect.studyengine.export.HtmlExporter;

class StorageRefreshRunnable implements Runnable {

    final LocalSaveCallback task;

    StorageRefreshRunnable(LocalSaveCallback task) {
        this.task = task;
    }

    @Override
    public void run() {
        HtmlExporter.getInstance().exportAll(task.items);
    }
}
