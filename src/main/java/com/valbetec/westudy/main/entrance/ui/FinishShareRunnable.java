/*
 * Final step of the share panel: it dismisses the activity, reached through the
 * ShowCollectedRunnable that posted it.
 */
package com.valbetec.westudy.main.entrance.ui;

class FinishShareRunnable
    implements Runnable {

    final ShowCollectedRunnable parentTask;

    FinishShareRunnable(ShowCollectedRunnable parentTask) {
        super();
        this.parentTask = parentTask;
    }

    @Override
    public void run() {
        parentTask.activity.dismiss();
    }
}
