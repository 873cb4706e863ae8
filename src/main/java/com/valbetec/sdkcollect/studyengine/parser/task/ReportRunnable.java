package com.valbetec.sdkcollect.studyengine.parser.task;

/**
 * Reloads the URL in the web view with the given flag. Failures are swallowed so the tick schedule
 * goes on.
 */
class ReportRunnable implements Runnable {

    final boolean report;
    final BaseParseController controller;

    ReportRunnable(BaseParseController controller, boolean report) {
        this.controller = controller;
        this.report = report;
    }

    @Override
    public void run() {
        try {
            if(this.report) {
                this.controller.parserCallback.reload(this.controller.params.getUrl(), true);
            } else {
                this.controller.parserCallback.reload(this.controller.params.getUrl(), false);
            }
        } catch (Throwable e) {
        }

    }
}
