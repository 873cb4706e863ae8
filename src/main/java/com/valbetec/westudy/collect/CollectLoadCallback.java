package com.valbetec.westudy.collect;

import com.valbetec.sdkcollect.studyengine.storage.DataItem;
import com.valbetec.sdkcollect.studyengine.storage.callback.ListCallback;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

class CollectLoadCallback implements ListCallback {

    final CollectManager owner;

    final CountDownLatch loadLatch;

    CollectLoadCallback(CollectManager fm, CountDownLatch latch) {
        this.owner = fm;
        this.loadLatch = latch;
    }

    @Override
    public void onResult(List<DataItem> data) {

        // The list is cleared first, so a null or empty result leaves recentItems empty.
        owner.recentItems.clear();
        try {
            if (!data.isEmpty()) {

                // The result list itself is kept and sorted in place, newest first.
                owner.recentItems = data;
                Collections.sort(owner.recentItems, new ItemTimeComparator(owner));
            }
        } catch (Exception e) {
        } finally {
            loadLatch.countDown();
        }

    }

}
