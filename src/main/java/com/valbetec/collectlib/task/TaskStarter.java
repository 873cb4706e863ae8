/*
 * Starts a RunnableScheduler through its package-private start and does nothing for null.
 */
package com.valbetec.collectlib.task;

public class TaskStarter {
    public TaskStarter() {
    }

    public static void start(RunnableScheduler scheduler) {
        if(scheduler != null) {
            scheduler.start();
        }

    }
}
