/*
 * Background task that reads hot words from HotWordsCache and posts them to the searching page as
 * message 8. The list is sent even when it is null, so the handler must accept null.
 */
package com.valbetec.westudy.main.ui.page;

import com.kingroot.common.thread.WorkerThread;
import com.valbetec.sdkcollect.studyengine.utils.HotWordsCache;
import com.valbetec.sdkcollect.studyengine.utils.HotWordsInfo;

import java.util.List;

class SearchingHotWordsTask extends WorkerThread {
    final SearchingPage page;

    SearchingHotWordsTask(SearchingPage searchingPage) {
        page = searchingPage;
    }

    @Override
    public void run() {
        super.run();
        List<HotWordsInfo> list = HotWordsCache.getHotWords();
        page.getHandler().obtainMessage(8, list).sendToTarget();
    }
}
