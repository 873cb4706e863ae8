/*
 * Closes the clipboard panel through the activity, reached via the done runnable that posted it.
 */
package com.valbetec.westudy.main.entrance.ui;

class DelayedFinishRunnable
        implements Runnable {

    final ClipboardDoneRunnable parent;

    DelayedFinishRunnable(ClipboardDoneRunnable parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.closeFloat();
    }
}
