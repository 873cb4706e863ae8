/*
 * Worker started by syncIfDue; its run just calls SyncScheduler.performSync.
 */
package com.valbetec.westudy.collect;

import com.kingroot.common.thread.WorkerThread;

final class SyncTask extends WorkerThread {
    @Override
    public void run() {
        SyncScheduler.performSync();
    }
}
