/*
 * Handles storage's insert code for a ParseTask save. Code 0 records elapsed seconds, ends the
 * collect and passes the item with status 0. It then closes the tracker slot by mode, signals
 * completion and, unless the user id is "local", reads the row back for CloudSaveCallback. Code -1
 * records a failure flag and completes without passing the item. Any other code clears stored
 * stats and passes the item with status 1.
 */
package com.valbetec.sdkcollect.studyengine.parser.task;

import android.text.TextUtils;

import com.valbetec.collectlib.settings.LikeManager;
import com.valbetec.sdkcollect.studyengine.storage.DataItem;
import com.valbetec.sdkcollect.studyengine.storage.StorageManager;
import com.valbetec.sdkcollect.studyengine.storage.callback.CodeCallback;
import com.valbetec.sdkcollect.studyengine.storage.model.SelectQuery;

/**
 * Handles the local insert result of a ParseTask save. index is the tracker slot.
 */
class SaveResultCallback implements CodeCallback {

    final ParseTask owner;
    final int index;
    final DataItem item;
    final int mode;

    SaveResultCallback(ParseTask owner, int index, DataItem item, int mode) {
        this.owner = owner;
        this.index = index;
        this.item = item;
        this.mode = mode;
    }

    @Override
    public void onResult(int code) {
        if(code == 0) {
            // Seconds since startFetch, counted at save time; for example, 45,300 ms gives 45,
            // stored as extra data in the slot.
            long elapsed = (System.currentTimeMillis() - owner.startTime) / 1000L;
            owner.progressTracker.setExtra(index, (int)elapsed);
            LikeManager.getInstance().onCollectEnd(item.mUrl);
            if(owner.dataItemListener != null) {
                owner.dataItemListener.onDataItem(item, 0);
            }

            // Modes 0 and -1 record slots 6 and 7 before reporting, mode 1 marks the slot
            // complete, and any other mode reports nothing here.
            switch(mode) {
                case 0:
                case -1:
                    owner.progressTracker.record(index, 6, 0).record(index, 7, 0).reportStats();
                    break;
                case 1:
                    owner.progressTracker.markComplete(index).reportStats();
                    break;
            }

            if(owner.finishListener != null) {
                owner.finishListener.onComplete();
            }

            if(!TextUtils.equals(this.item.mUserId, "local")) {
                String[] urls = new String[]{item.mUrl};
                SelectQuery query = new SelectQuery("d_i", null, "s1=?", urls, null, null, null);
                StorageManager.getInstance().queryItems(query, new CloudSaveCallback(this));
            }
        } else if(code == -1) {
            // On code -1 the collect is not ended and the data listener is not called; only
            // completion is signalled.
            owner.progressTracker.recordWithFlag(index, 6, 4194304, true).reportStats();
            if(owner.finishListener != null) {
                owner.finishListener.onComplete();
            }
        } else {
            // Other codes end the collect and drop the stored stats. The item goes out with status
            // 1 so listeners can tell it apart from a stored one.
            LikeManager.getInstance().onCollectEnd(item.mUrl);
            owner.progressTracker.clearStored();
            if(owner.dataItemListener != null) {
                owner.dataItemListener.onDataItem(item, 1);
            }

            if(owner.finishListener != null) {
                owner.finishListener.onComplete();
            }
        }

    }
}
