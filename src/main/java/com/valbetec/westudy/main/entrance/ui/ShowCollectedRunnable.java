package com.valbetec.westudy.main.entrance.ui;

import com.kingroot.common.thread.ThreadUtils;

// Referenced classes of package com.valbetec.westudy.main.entrance.ui:
//            EntranceShareActivity, FinishShareRunnable

class ShowCollectedRunnable
    implements Runnable {

    final EntranceShareActivity activity;

    ShowCollectedRunnable(EntranceShareActivity entranceshareactivity) {
        super();
        activity = entranceshareactivity;
    }

    @Override
    public void run() {
        activity.collectingView.setVisibility(8);
        activity.collectedView.setVisibility(0);
        // Dismiss follows 500 ms later.
        ThreadUtils.postDelayed(new FinishShareRunnable(this), 500L);
    }
}
