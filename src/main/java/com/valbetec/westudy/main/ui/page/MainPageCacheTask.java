/*
 * Runnable that passes the main page's current article list to HtmlExporter for a full export.
 */
package com.valbetec.westudy.main.ui.page;

import com.valbetec.sdkcollect.studyengine.export.HtmlExporter;

class MainPageCacheTask implements Runnable {
    final MainPage page;

    MainPageCacheTask(MainPage page) {
        this.page = page;
    }

    @Override
    public void run() {
        HtmlExporter.getInstance().exportAll(page.articles);
    }
}
