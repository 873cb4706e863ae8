package com.valbetec.westudy.collect;

import com.kingroot.common.thread.TaskThread;

/**
 * Runs performSync on the thread started by syncIfDue.
 */
final class SyncTask extends TaskThread {
    @Override
    public void run() {
        SyncScheduler.performSync();
    }
}
