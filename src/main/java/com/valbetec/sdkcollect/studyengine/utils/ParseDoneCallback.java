/*
 * Counts down the latch it was given when a parse reports its result, which lets the waiting sync
 * thread move on to the next entry.
 */
package com.valbetec.sdkcollect.studyengine.utils;

import com.valbetec.sdkcollect.studyengine.parser.ParseResult;
import com.valbetec.sdkcollect.studyengine.parser.ResultListener;

import java.util.concurrent.CountDownLatch;

class ParseDoneCallback implements ResultListener{
    final SyncThread parent;
    final CountDownLatch latch;
    ParseDoneCallback(SyncThread parent, CountDownLatch latch){
        this.parent = parent;
        this.latch = latch;
    }
    @Override
    public void onResult(ParseResult result) {
        latch.countDown();
    }
}
