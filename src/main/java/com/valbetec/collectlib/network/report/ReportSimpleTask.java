package com.valbetec.collectlib.network.report;

import QQPIM.SUI;

import com.kingroot.common.thread.WorkerThread;

import java.util.ArrayList;

final class ReportSimpleTask extends WorkerThread {
    final int actionId;

    ReportSimpleTask(int n) {
        actionId = n;
    }

    /**
     * A failed upload increments the action's stored counter instead of queuing it, so repeated
     * failures merge into one count.
     */
    @Override
    public void run() {
        ArrayList<SUI> al = new ArrayList<SUI>();
        al.add(SuiFactory.createSui(actionId));
        if (!StatHelper.reportSuis(al)) {
            ActionStateStore.increment(actionId);
        }
        StatHelper.reportEvent(actionId, null);
    }
}
