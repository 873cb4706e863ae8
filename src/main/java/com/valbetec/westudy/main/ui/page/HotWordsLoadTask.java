/*
 * Background task that reads hot words from HotWordsCache and hands the list to MainPage's handler
 * as message 5, so the page can show them on the handler's thread. A null list sends nothing.
 */
package com.valbetec.westudy.main.ui.page;

import com.kingroot.common.thread.WorkerThread;
import com.valbetec.sdkcollect.studyengine.utils.HotWordsCache;
import com.valbetec.sdkcollect.studyengine.utils.HotWordsInfo;

import java.util.List;

class HotWordsLoadTask extends WorkerThread {
    final MainPage page;

    HotWordsLoadTask(MainPage page) {
        this.page = page;
    }

    @Override
    public void run() {
        super.run();
        List<HotWordsInfo> list = HotWordsCache.getHotWords();
        if (list != null) {
            page.getHandler().obtainMessage(5, list).sendToTarget();
        }
    }
}
