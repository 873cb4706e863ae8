/*
 * Runs 1.5 s after the share panel opens. It hides the collecting text, shows the collected text,
 * and posts FinishShareRunnable to dismiss the panel 500 ms later.
 */
package com.valbetec.westudy.main.entrance.ui;

import android.view.View;

import com.kingroot.common.thread.ThreadUtils;

class ShowCollectedRunnable
    implements Runnable {

    final EntranceShareActivity activity;

    ShowCollectedRunnable(EntranceShareActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.collectingView.setVisibility(View.GONE);
        activity.collectedView.setVisibility(View.VISIBLE);
        ThreadUtils.postDelayed(new FinishShareRunnable(this), 500L);
    }
}
