/*
 * Finishes a save that BaseParseController started for a local or retry-limit item. Whatever code
 * storage returns, it ends the collect for the URL and hands the item to the data listener with
 * status 0. It then signals completion and, for a user id other than "local", reads the stored row
 * back and passes it to CloudUploadCallback.
 */
package com.valbetec.sdkcollect.studyengine.parser.task;

import android.text.TextUtils;

import com.valbetec.collectlib.settings.LikeManager;
import com.valbetec.sdkcollect.studyengine.storage.DataItem;
import com.valbetec.sdkcollect.studyengine.storage.StorageManager;
import com.valbetec.sdkcollect.studyengine.storage.callback.CodeCallback;
import com.valbetec.sdkcollect.studyengine.storage.model.SelectQuery;

class ItemSaveCallback implements CodeCallback {

    final boolean local;
    final BaseParseController controller;
    final DataItem item;

    ItemSaveCallback(BaseParseController controller, boolean local, DataItem item) {
        this.controller = controller;
        this.local = local;
        this.item = item;
    }

    @Override
    public void onResult(int code) {
        // Stored stats are reported only for retry-limit items, not for local ones.
        if(!this.local) {
            com.valbetec.sdkcollect.studyengine.utils.StudyStatRecorder.reportStored(this.item.mUrl);
        }

        // The code is never checked, so a failed insert is still reported to the listeners as data
        // with status 0.
        LikeManager.getInstance().onCollectEnd(this.item.mUrl);
        if(this.controller.dataItemListener != null) {
            this.controller.dataItemListener.onDataItem(this.item, 0);
        }

        if(this.controller.completionListener != null) {
            this.controller.completionListener.onComplete();
        }

        // "local" is the fallback user id used when the remote service call failed; such items are
        // never uploaded.
        if(!TextUtils.equals(this.item.mUserId, "local")) {
            String[] urls = new String[]{this.item.mUrl};
            // Reads back the row whose s1 column equals the item URL, so the upload sends what
            // storage holds.
            SelectQuery query = new SelectQuery("d_i", null, "s1=?", urls, null, null, null);
            StorageManager.getInstance().queryItems(query, new CloudUploadCallback(this));
        }

    }
}
