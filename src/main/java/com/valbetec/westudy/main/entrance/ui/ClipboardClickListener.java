/*
 * Handles a tap on the clipboard panel: it starts collection on the owning activity, then passes
 * event 393076 and the panel's URL to StatHelper.reportAsync.
 */
package com.valbetec.westudy.main.entrance.ui;

import android.view.View;

import com.valbetec.collectlib.network.report.StatHelper;

class ClipboardClickListener
    implements android.view.View.OnClickListener {

    final EntranceClipboardActivity activity;

    ClipboardClickListener(EntranceClipboardActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startCollect();
        StatHelper.reportAsync(393076, new String[] {
                activity.clipboardUrl
        });
    }
}
