/*
 * Receives the parse service result for a clipboard URL. It ignores the bundle, flags LikeManager
 * to reload, and reports event 393029 with the URL, reached through the request thread.
 */
package com.valbetec.westudy.main.entrance.ui;

import android.os.Bundle;

import com.valbetec.collectlib.settings.LikeManager;
import com.valbetec.collectlib.network.report.StatHelper;
import com.valbetec.westudy.StudyCallback;

class ParseCallback extends StudyCallback {

    final ParseRequestThread parentThread;

    ParseCallback(ParseRequestThread parentThread) {
        super();
        this.parentThread = parentThread;
    }

    @Override
    public void onResult(Bundle bundle) {
        LikeManager.getInstance().setNeedsReload(true);
        StatHelper.reportAsync(393029, new String[]{parentThread.activity.clipboardUrl});
    }
}
