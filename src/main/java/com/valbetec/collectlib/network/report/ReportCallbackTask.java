/*
 * Worker-thread job that uploads one action record with formatted parameters and hands the outcome
 * to an optional callback. Unlike ReportParamsTask, a failed upload is not stored for retry; the
 * analytics event is logged whether or not the upload succeeded.
 */
package com.valbetec.collectlib.network.report;

import QQPIM.SUI;

import com.kingroot.common.filesystem.storage.pending.ParamsFormatter;
import com.kingroot.common.thread.WorkerThread;

import java.util.ArrayList;

final class ReportCallbackTask extends WorkerThread {
    final ResultCallback callback;

    final int actionId;

    final String[] params;

    ReportCallbackTask(int actionId, String[] params, ResultCallback callback) {
        this.actionId = actionId;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        ArrayList<SUI> suis = new ArrayList<SUI>();
        suis.add(SuiFactory.createSui(actionId,
                ParamsFormatter.format(params)));
        boolean status = StatHelper.reportSuis(suis);
        if (callback != null) {
            callback.onResult(status);
        }
        StatHelper.reportEvent(actionId, params);
    }
}
