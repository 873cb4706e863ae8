package com.valbetec.westudy.task;

import com.kingroot.common.thread.TaskThread;

/**
 * The task argument is not kept, and run() does no work.
 */
class IdleThread extends TaskThread {

    IdleThread(BundleTask task){
    }

    @Override
    public void run() {
    }
}
