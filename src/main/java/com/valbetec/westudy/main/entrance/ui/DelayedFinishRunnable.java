package com.valbetec.westudy.main.entrance.ui;

// Referenced classes of package com.valbetec.westudy.main.entrance.ui:
//            ClipboardDoneRunnable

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
