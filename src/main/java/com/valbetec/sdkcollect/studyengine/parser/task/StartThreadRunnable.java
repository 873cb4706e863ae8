/*
 * Runs on the main-looper handler when the third tick's delayed post fires, and starts the
 * controller's direct-fetch worker thread.
 */
package com.valbetec.sdkcollect.studyengine.parser.task;

class StartThreadRunnable implements Runnable {

    final BaseParseController controller;

    StartThreadRunnable(BaseParseController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.fetchThread.startThread();
    }
}
