/*
 * Worker-thread job that uploads one action record with formatted parameters. When the upload
 * fails, the action id, the current time in milliseconds and the raw params are saved to
 * PendingActionStore for a later retry. The analytics event is logged in both cases.
 */
package com.valbetec.collectlib.network.report;

import QQPIM.SUI;

import com.kingroot.common.filesystem.storage.pending.ParamsFormatter;
import com.kingroot.common.filesystem.storage.pending.PendingAction;
import com.kingroot.common.filesystem.storage.pending.PendingActionStore;
import com.kingroot.common.thread.WorkerThread;

import java.util.ArrayList;

final class ReportParamsTask extends WorkerThread {
    final int actionId;

    final String[] params;

    ReportParamsTask(int actionId, String[] params) {
        this.actionId = actionId;
        this.params = params;
    }

    @Override
    public void run() {
        ArrayList<SUI> suis = new ArrayList<SUI>();
        suis.add(SuiFactory.createSui(actionId,
                ParamsFormatter.format(params)));
        if (!StatHelper.reportSuis(suis)) {
            PendingActionStore.getInstance().add(
                    new PendingAction(actionId, System.currentTimeMillis(),
                            params));
        }
        StatHelper.reportEvent(actionId, params);
    }
}
