/*
 * Runs at most one background re-parse of every stored record at a time. The running flag is
 * guarded by the class lock, and SyncThread clears it when it finishes.
 */
package com.valbetec.sdkcollect.studyengine.utils;

import java.util.Map;

/**
 * 对缓存中记录的条目重新解析
 */
public class SyncManager {
    volatile boolean running = false;
    SyncManager(){}

    public static SyncManager getInstance(){ return SyncManagerHolder.instance; }

    public void syncAll(){
        synchronized (SyncManager.class){
            if(running) return;
            else running = true;
        }
        Map<String, String> all = PrefsStore.getInstance().getAllValues();
        // An empty store clears the flag here, because no thread is started that would clear it.
        if(all.size() == 0) {
            synchronized (SyncManager.class){
                running = false;
            }
            return;
        }

        new SyncThread(this, all).startThread();
    }
}
