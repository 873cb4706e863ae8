/*
 * When run, re-enables the check box held by its DelayedCheckCallback, reaching the box through
 * that callback's checkBox field.
 */
package com.valbetec.collectlib.baseui;

class EnableRunnable implements Runnable {

    final DelayedCheckCallback outer;

    EnableRunnable(DelayedCheckCallback callback) {
        this.outer = callback;
    }

    @Override
    public void run() {
        this.outer.checkBox.setEnabled(true);
    }

}
