/*
 * Marks one item as read through ArticleOperator on a worker thread; MainAdapter.openItem starts
 * it and then launches the reader without waiting.
 */
package com.valbetec.westudy.main.ui.adapter;

import com.kingroot.common.thread.WorkerThread;
import com.valbetec.sdkcollect.studyengine.storage.DataItem;
import com.valbetec.westudy.collect.ArticleOperator;

class MarkReadTask extends WorkerThread {
    final MainAdapter adapter;
    final DataItem item;

    MarkReadTask(MainAdapter adapter, DataItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void run() {
        super.run();
        ArticleOperator.getInstance().markArticleRead(item, null);
    }
}
