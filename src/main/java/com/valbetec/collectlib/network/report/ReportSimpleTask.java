/*
 * Worker-thread job that uploads one record for a parameterless action. A failed upload bumps that
 * action's counter in ActionStateStore, so the next periodic report carries it.
 */
package com.valbetec.collectlib.network.report;

import QQPIM.SUI;

import com.kingroot.common.thread.WorkerThread;

import java.util.ArrayList;

final class ReportSimpleTask extends WorkerThread {
    final int actionId;

    ReportSimpleTask(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public void run() {
        ArrayList<SUI> suis = new ArrayList<SUI>();
        suis.add(SuiFactory.createSui(actionId));
        if (!StatHelper.reportSuis(suis)) {
            ActionStateStore.increment(actionId);
        }
        StatHelper.reportEvent(actionId, null);
    }
}
