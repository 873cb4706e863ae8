/*
 * Posted by reloadPage. It reloads the current URL and passes useX5 on as the loader's flag; the
 * branches differ only in that value. TickRunnable passes false. Anything thrown is dropped.
 */
package com.valbetec.sdkcollect.studyengine.parser.task;

class PageReloadRunnable implements Runnable {

    final boolean useX5;
    final BaseParseController controller;

    PageReloadRunnable(BaseParseController controller, boolean useX5) {
        this.controller = controller;
        this.useX5 = useX5;
    }

    @Override
    public void run() {
        try {
            if(this.useX5) {
                this.controller.pageLoader.reload(this.controller.params.getUrl(), true);
            } else {
                this.controller.pageLoader.reload(this.controller.params.getUrl(), false);
            }
        } catch (Throwable e) {
        }

    }
}
