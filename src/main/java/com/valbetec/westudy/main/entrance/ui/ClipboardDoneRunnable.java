/*
 * Switches the clipboard panel from its progress state to its done state by stopping and hiding
 * the spinner and showing the completion icon and text. It then posts DelayedFinishRunnable to
 * close the panel 500 ms later. startCollect posts it 3 s after a tap, whatever the parse outcome.
 */
package com.valbetec.westudy.main.entrance.ui;

import android.view.View;

import com.kingroot.common.thread.ThreadUtils;
import com.valbetec.mz.R;

class ClipboardDoneRunnable
    implements Runnable {

    final EntranceClipboardActivity activity;

    ClipboardDoneRunnable(EntranceClipboardActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.progressView.stopLoading();
        activity.progressView.setVisibility(View.GONE);
        activity.iconView.setVisibility(View.VISIBLE);
        activity.iconView.setImageResource(R.mipmap.url_collection_complete);
        activity.titleView.setText(activity.appContext.getString(R.string.clipboard_float_view_done));
        ThreadUtils.postDelayed(new DelayedFinishRunnable(this), 500L);
    }
}
