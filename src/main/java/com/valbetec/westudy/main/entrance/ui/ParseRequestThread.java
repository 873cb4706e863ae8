package com.valbetec.westudy.main.entrance.ui;

import android.os.Bundle;
import android.os.RemoteException;

import com.kingroot.common.thread.WorkerThread;
import com.valbetec.sdkcollect.studyengine.parser.ParseParam;
import com.valbetec.sdkcollect.studyengine.service.StudyParseService;
import com.valbetec.sdkcollect.studyengine.service.StudyServiceClient;
import com.valbetec.westudy.main.entrance.store.SettingsStore;

class ParseRequestThread extends WorkerThread {
    /**
     * Sends the clipboard URL to the study service for parsing off the UI thread. It is started
     * only when a network is present.
     */
    final EntranceClipboardActivity activity;
    ParseRequestThread(EntranceClipboardActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        // Only the URL varies. The other two arguments are fixed.
        ParseParam param = new ParseParam(activity.clipboardUrl, false, 0);
        Bundle bundle = new Bundle();
        bundle.putSerializable(StudyParseService.keyParseIn, param);
        // If parse throws RemoteException, ParseCallback never runs: the URL is kept for a retry,
        // as with no network. The panel still shows done on its own timer.
        try {
            StudyServiceClient.getInstance().getService()
                    .parse(StudyParseService.keyParseIn,
                            StudyParseService.keyParseOut, bundle,
                            new ParseCallback(this));
        } catch (RemoteException e) {
            SettingsStore.getInstance().put(activity.clipboardUrl, "0");
        }
    }
}
