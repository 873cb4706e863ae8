/*
 * Worker whose run does nothing; the BundleTask argument is not kept.
 */
package com.valbetec.westudy.task;

import com.kingroot.common.thread.WorkerThread;

class IdleThread extends WorkerThread {

    IdleThread(BundleTask task){
    }

    @Override
    public void run() {
    }
}
