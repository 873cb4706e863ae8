package com.valbetec.westudy.main.entrance.ui;

// Referenced classes of package com.valbetec.westudy.main.entrance.ui:
//            ShowCollectedRunnable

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
