/*
 * Runnable that, when run, calls dismissFloatWindow on the FloatWindowService it was built with.
 */
package com.valbetec.westudy.main.entrance.floatwindow;

class DismissRunnable implements Runnable {

    final FloatWindowService service;

    DismissRunnable(FloatWindowService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.dismissFloatWindow();
    }
}
