package com.valbetec.westudy.main.ui.page;

import com.kingroot.common.thread.WorkerThread;

/**
 * Runs searchRemote in the background. The keyword is fixed when the task is built.
 */
class SearchingLoadTask extends WorkerThread {
    final SearchingPage page;
    final String keyword;

    SearchingLoadTask(SearchingPage searchingPage, String searchKeyword) {
        page = searchingPage;
        keyword = searchKeyword;
    }

    @Override
    public void run() {
        super.run();
        page.searchRemote(keyword);
    }
}
