package com.valbetec.westudy.main.entrance.ui;

// Referenced classes of package com.valbetec.westudy.main.entrance.ui:
//            ShowCollectedRunnable

class FinishShareRunnable
    implements Runnable {

    final ShowCollectedRunnable parentTask;

    FinishShareRunnable(ShowCollectedRunnable showcollectedrunnable) {
        super();
        parentTask = showcollectedrunnable;
    }

    @Override
    public void run() {
        parentTask.activity.dismiss();
    }
}
