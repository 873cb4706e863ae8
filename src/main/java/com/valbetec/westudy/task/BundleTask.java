/*
 * Starts a prefetch worker each time it processes a Bundle, then returns the base class's result.
 */
package com.valbetec.westudy.task;

import android.os.Bundle;

import com.kingroot.common.framework.task.BaseTask;
import com.kingroot.common.thread.WorkerThread;

public class BundleTask extends BaseTask {
    private WorkerThread prefetchThread;

    public BundleTask() {
        prefetchThread = new IdleThread(this);
    }

    @Override
    protected Object execute(Object obj) {
        // A non-Bundle argument throws ClassCastException here.
        return process((Bundle) obj);
    }

    @Override
    protected Bundle process(Bundle params) {
        try {
            // Failures in starting the worker are swallowed, so processing always reaches
            // super.process.
            startPrefetch();
        } catch (Throwable e) {

        }
        return super.process(params);
    }

    private void startPrefetch() {
        prefetchThread.startThread(true);

    }

}
