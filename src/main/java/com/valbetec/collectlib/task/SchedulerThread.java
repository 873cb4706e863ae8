/*
 * Worker thread bound to a RunnableScheduler. After the base run, it runs the owner's background
 * task and then its deferred task, skipping whichever is null.
 */
package com.valbetec.collectlib.task;

import com.kingroot.common.thread.WorkerThread;

class SchedulerThread extends WorkerThread {
    final RunnableScheduler owner;

    SchedulerThread(RunnableScheduler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        super.run();
        if (this.owner.backgroundTask != null) {
            this.owner.backgroundTask.run();
        }

        if (this.owner.deferredTask != null) {
            this.owner.deferredTask.run();
        }

    }
}
