/*
 * Stand-in for the kingroot worker thread (com.kingroot.common.thread), which no registry serves.
 * Each start runs the work on a fresh java Thread, so one object can be started again and again.
 */
package com.kingroot.common.thread;

import android.os.Process;
import android.util.Log;

import java.util.List;

public class WorkerThread implements Runnable {

    private static final String TAG = "WorkerThread";

    /** The work of a start without parameters; subclasses override it. */
    @Override
    public void run() {
    }

    /** The work of one start; runs run() unless a subclass reads the start's parameters. */
    public void run(ThreadParam param) {
        run();
    }

    public void startThread() {
        startThread(null, false);
    }

    /** background: run at background priority. */
    public void startThread(boolean background) {
        startThread(null, background);
    }

    public void startThread(List<?> params, final boolean background) {
        final ThreadParam param = params == null ? null : new ThreadParam(params);
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (background) {
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                }
                try {
                    WorkerThread.this.run(param);
                } catch (Throwable e) {
                    Log.e(TAG, WorkerThread.this.getClass().getName() + " failed", e);
                }
            }
        }, getClass().getSimpleName()).start();
    }
}
