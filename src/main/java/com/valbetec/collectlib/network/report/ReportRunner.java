/*
 * Runs ActionReporter.report on a worker thread; ActionReporter holds its single instance.
 */
package com.valbetec.collectlib.network.report;

import com.kingroot.common.thread.WorkerThread;

final class ReportRunner extends WorkerThread {
    @Override
    public void run() {
        ActionReporter.report();
    }
}
