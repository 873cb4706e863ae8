/*
 * Walks a snapshot of the stored records on a worker thread and asks the engine to re-parse each
 * one with its stored session, one entry after another.
 */
package com.valbetec.sdkcollect.studyengine.utils;

import android.os.Bundle;

import com.kingroot.common.thread.WorkerThread;
import com.valbetec.sdkcollect.studyengine.EngineFacade;
import com.valbetec.sdkcollect.studyengine.parser.ParseParam;
import com.valbetec.sdkcollect.studyengine.service.StudyParseService;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

class SyncThread extends WorkerThread {
    final SyncManager owner;
    final Map entries;
    SyncThread(SyncManager owner, Map entries){
        this.owner = owner;
        this.entries = entries;
    }
    @Override
    public void run() {
        super.run();
        Iterator iterator = entries.entrySet().iterator();
        while(iterator.hasNext()){
            // A fresh latch for each entry: the parse callback counts it down, and the wait below
            // lasts at most one minute before the loop moves to the next entry.
            CountDownLatch latch = new CountDownLatch(1);
            Map.Entry entry = (Map.Entry) iterator.next();
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            if(value != null){
                String split[] = value.split("-");
                // The stored value begins with the session number written by StudyStatRecorder, so
                // "4-0-1-2" gives session 4.
                int session = Integer.parseInt(split[0]);
                ParseParam param = new ParseParam(key, false, 0, session);
                Bundle bundle = new Bundle();
                bundle.putSerializable(StudyParseService.keyParseIn, param);
                try {
                    // Errors from the parse call or the wait are swallowed so the loop goes on to
                    // the remaining entries.
                    EngineFacade.getInstance().parse(param, new ParseDoneCallback(SyncThread.this, latch), new ExchangeDoneCallback(SyncThread.this));
                    latch.await(1, TimeUnit.MINUTES);
                } catch (Exception e) {
                }
            }
        }
        // Clears running under the same class lock SyncManager uses, which lets the next syncAll
        // start a new pass.
        synchronized (SyncManager.class){
            owner.running = false;
        }
    }
}
