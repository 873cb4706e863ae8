/*
 * Fills CollectManager.userItems from a query result and releases the latch that loadItemsForUser
 * waits on.
 */
package com.valbetec.westudy.collect;

import com.valbetec.sdkcollect.studyengine.storage.DataItem;
import com.valbetec.sdkcollect.studyengine.storage.callback.ListCallback;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

class ArticleLoadCallback implements ListCallback {

    final CollectManager owner;

    final CountDownLatch loadLatch;

    ArticleLoadCallback(CollectManager owner, CountDownLatch latch) {
        this.owner = owner;
        this.loadLatch = latch;
    }

    @Override
    public void onResult(List<DataItem> data) {

        try {

            owner.userItems.clear();
            owner.otherItems.clear();

            // Example: results [A fast, B t=5, C fast, D t=9] leave userItems [C, A] and
            // otherItems [B, D] after the loop. Sorting gives [D, B], and the prepend gives [D, B,
            // C, A]: other items newest first, then fast-collect items in reverse query order.
            if (!data.isEmpty()) {
                for (DataItem item : data) {
                    if (CollectManager.isFastCollect(item.mAppName)) {
                        owner.userItems.add(0, item);
                    } else {
                        owner.otherItems.add(item);
                    }
                }
                Collections.sort(owner.otherItems, new ItemTimeComparator(owner));
                owner.userItems.addAll(0, owner.otherItems);

            }

        } catch (Exception e) {
        } finally {
            loadLatch.countDown();
        }

    }

}
