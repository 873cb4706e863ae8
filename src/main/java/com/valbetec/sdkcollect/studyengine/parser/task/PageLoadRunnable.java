/*
 * Posted to the main thread by loadPage. It loads the current URL with flag true, and anything
 * thrown is dropped.
 */
package com.valbetec.sdkcollect.studyengine.parser.task;

class PageLoadRunnable implements Runnable {

    final BaseParseController controller;

    PageLoadRunnable(BaseParseController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        try {
            this.controller.pageLoader.load(this.controller.params.getUrl(), true);
        } catch (Throwable e) {
        }

    }
}
