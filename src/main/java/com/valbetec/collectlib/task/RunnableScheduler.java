/*
 * Runs three subclass-made tasks in order. start creates all three, runs the immediate task on the
 * calling thread, then starts a SchedulerThread that runs the background task followed by the
 * deferred one. The task fields are package-private so SchedulerThread can read them, and they are
 * assigned before the thread starts.
 */
package com.valbetec.collectlib.task;

import com.kingroot.common.thread.WorkerThread;

public abstract class RunnableScheduler {
    private WorkerThread workerThread;
    Runnable immediateTask;
    Runnable backgroundTask;
    Runnable deferredTask;

    public RunnableScheduler() {
        this.workerThread = new SchedulerThread(this);

    }

    void start() {
        this.immediateTask = this.createImmediateTask();
        this.backgroundTask = this.createBackgroundTask();
        this.deferredTask = this.createDeferredTask();
        if (this.immediateTask != null) {
            this.immediateTask.run();
        }

        // When both the background and the deferred task are null, no thread is started.
        if (this.backgroundTask != null || this.deferredTask != null) {
            this.workerThread.startThread(true);
        }

    }

    protected abstract Runnable createImmediateTask();

    protected abstract Runnable createBackgroundTask();

    protected abstract Runnable createDeferredTask();
}
