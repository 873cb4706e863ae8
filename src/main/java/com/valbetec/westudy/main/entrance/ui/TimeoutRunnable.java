/*
 * Runs on the activity's scheduler 5 s after the panel opens unless a tap cancelled it; it closes
 * the panel and stops further repeats.
 */
package com.valbetec.westudy.main.entrance.ui;

class TimeoutRunnable
    implements Runnable {

    final EntranceClipboardActivity activity;

    TimeoutRunnable(EntranceClipboardActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.closeFloat();
        activity.cancelTimeout();
    }
}
