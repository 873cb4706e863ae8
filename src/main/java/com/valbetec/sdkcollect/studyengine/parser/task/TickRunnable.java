/*
 * Runs on the scheduler thread every 15 s. Tick 1 loads the page and tick 2 reloads it. Tick 3
 * stops the schedule, reloads once more and queues the direct fetch 15 s later, unless JsBridge
 * removes it first.
 */
package com.valbetec.sdkcollect.studyengine.parser.task;

class TickRunnable implements Runnable {

    final BaseParseController controller;

    TickRunnable(BaseParseController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        ++controller.tickCount;
        if(controller.tickCount == 1) {
            controller.loadPage();
        } else if(controller.tickCount <= 2) {
            controller.reloadPage(false);
        } else {
            // give up on the web view and fall back to a direct fetch
            controller.cancelTick();
            controller.reloadPage(false);
            controller.handler.postDelayed(controller.fetchRunnable, 15000L);
        }

    }
}
