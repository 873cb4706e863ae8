/*
 * Replaces CollectManager.unreadItems with a query result sorted newest first, then releases the
 * latch that loadUnreadItems waits on.
 */
package com.valbetec.westudy.collect;

import com.valbetec.sdkcollect.studyengine.storage.DataItem;
import com.valbetec.sdkcollect.studyengine.storage.callback.ListCallback;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

class CollectLoadCallback implements ListCallback {

    final CollectManager owner;

    final CountDownLatch loadLatch;

    CollectLoadCallback(CollectManager owner, CountDownLatch latch) {
        this.owner = owner;
        this.loadLatch = latch;
    }

    @Override
    public void onResult(List<DataItem> data) {

        // The list is cleared first, so a null or empty result leaves unreadItems empty.
        owner.unreadItems.clear();
        try {
            if (!data.isEmpty()) {

                // The storage's list is adopted rather than copied, then sorted in place.
                owner.unreadItems = data;
                Collections.sort(owner.unreadItems, new ItemTimeComparator(owner));
            }
        } catch (Exception e) {
        } finally {
            // Counted down even after an exception, so the waiting caller is not held for its full
            // 3 seconds.
            loadLatch.countDown();
        }

    }

}
