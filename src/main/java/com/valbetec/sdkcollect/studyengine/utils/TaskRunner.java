/*
 * Runs tasks on one shared background HandlerThread. The thread is created on the first post,
 * using double-checked locking on a private lock, and the volatile handler makes the finished
 * handler visible to other threads.
 */
package com.valbetec.sdkcollect.studyengine.utils;

import android.os.Handler;
import android.os.HandlerThread;

public class TaskRunner {
    private volatile static Handler workerHandler;
    private final static byte[] initLock = new byte[0];

    private static void ensureHandler() {
        if (workerHandler == null) {
            synchronized (initLock) {
                if (workerHandler == null) {
                    final HandlerThread innerThread = new HandlerThread("study_task");
                    innerThread.start();
                    workerHandler = new Handler(innerThread.getLooper());
                }
            }
        }
    }

    public static void postTask(Runnable task){
        postTaskDelayed(task, 0);
    }

    /**
     * Null tasks are ignored. A delay of zero or less posts at once, otherwise after the given
     * milliseconds, and tasks run one at a time on the single looper thread.
     */
    public static void postTaskDelayed(Runnable task, long timeDelayed){
        if(task != null) {
            ensureHandler();
            if(workerHandler != null) {
                if(timeDelayed <= 0) workerHandler.post(task);
                else workerHandler.postDelayed(task, timeDelayed);
            }
        }
    }
}
