/*
 * Stand-in for the kingroot thread helpers (com.kingroot.common.thread), which no registry serves:
 * work posted to the main thread, or run on the shared pool.
 */
package com.kingroot.common.thread;

import android.os.Handler;
import android.os.Looper;

import com.kingroot.common.thread.pool.ThreadPool;

public final class ThreadUtils {

    private ThreadUtils() {
    }

    /** Runs the task on the main thread. */
    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
    }

    /** Runs the task off the main thread. */
    public static void runInBackground(Runnable task) {
        ThreadPool.execute(task);
    }
}
