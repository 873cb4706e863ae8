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

    ReportParamsTask(int n, String[] ss) {
        actionId = n;
        params = ss;
    }

    /**
     * Uploads first, and if that fails the raw params are queued with the current time for a later
     * retry. The analytics event is sent either way.
     */
    @Override
    public void run() {
        ArrayList<SUI> al = new ArrayList<SUI>();
        al.add(SuiFactory.createSui(actionId,
                ParamsFormatter.format(params)));
        if (!StatHelper.reportSuis(al)) {
            PendingActionStore.getInstance().add(
                    new PendingAction(actionId, System.currentTimeMillis(),
                            params));
        }
        StatHelper.reportEvent(actionId, params);
    }
}
