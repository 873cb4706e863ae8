/*
 * Insert-or-upgrade step that runs after a lookup of an existing item; the lookup result arrives
 * in onResult, and the outcome is reported as a code. With no stored item, or a stored item with
 * an empty URL, the new item is inserted into table d_i and the code is 0, or -1 if insert returns
 * -1. With a stored item, the code is 1 unless the new item has more entries. In that case the
 * matching rows are updated, and ItemUpdateCallback maps the boolean result to 0 or -1.
 */
package com.valbetec.sdkcollect.studyengine.storage.db;

import android.content.ContentValues;
import android.text.TextUtils;

import com.valbetec.sdkcollect.studyengine.storage.DataItem;
import com.valbetec.sdkcollect.studyengine.storage.callback.CodeCallback;
import com.valbetec.sdkcollect.studyengine.storage.callback.ItemCallback;
import com.valbetec.sdkcollect.studyengine.storage.model.UpdateCondition;

class ItemInserter implements ItemCallback {

    final StorageDatabase database;
    final DataItem item;
    final String url;
    final String title;
    final CodeCallback callback;

    ItemInserter(StorageDatabase database, DataItem item,
                 String url, String title, CodeCallback callback) {
        this.database = database;
        this.item = item;
        this.url = url;
        this.title = title;
        this.callback = callback;
    }

    @Override
    public void onResult(DataItem oldItem) {
        if (oldItem == null || TextUtils.isEmpty(oldItem.mUrl)) {
            ContentValues values = StorageDatabase.buildItemValues(item);
            long rowId = database.insert("d_i", values);
            if (callback != null) {
                int code;
                if (rowId == -1) {
                    code = -1;
                } else {
                    code = 0;
                }
                callback.onResult(code);
            }

        } else {
            // Overwrites only when the new item has more entries, for example 5 against a stored
            // 3. Equal or fewer keeps the stored row and reports 1. A null list counts as empty.
            if ((item.mItemList == null ? 0 : item.mItemList.size()) > (oldItem.mItemList == null ? 0 : oldItem.mItemList.size())) {
                // Matches rows whose s1 equals url or whose s2 equals title, so a single update
                // may change several rows.
                String[] queryArgs = { url, title };
                UpdateCondition query = new UpdateCondition("d_i", // 数据库表名
                        // where语句
                        "s1=? or s2=?",
                        // where语句参数
                        queryArgs);
                database.updateItem(query, item, new ItemUpdateCallback(this));
            } else {
                if (callback != null) {
                    callback.onResult(1);
                }
            }
        }
    }

}
