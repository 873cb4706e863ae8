/*
 * Carries a batch of rows into CacheDatabase's transaction mechanism and inserts them one by one,
 * applying the owner's table-name check.
 */
package com.valbetec.sdkcollect.studyengine.storage.sqlite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.kingroot.common.filesystem.storage.database.DbTransaction;

import java.util.List;

class InsertTransaction implements DbTransaction {

    final String tableName;
    final CacheDatabase owner;
    final List values;

    InsertTransaction(CacheDatabase owner, String tableName, List values) {
        this.owner = owner;
        this.tableName = tableName;
        this.values = values;
    }

    @Override
    public void execute(SQLiteDatabase sqLiteDatabase) {
        // An unregistered name becomes a null table. insertOrThrow raises an exception on a failed
        // row instead of returning -1, so the error leaves execute.
        String table = (owner.tables != null && owner.hasTable(tableName)) ? tableName : null;
        for (Object value : values) {
            // Each element must be a ContentValues; null entries are skipped.
            ContentValues insert = (ContentValues) value;
            if (insert != null)
            sqLiteDatabase.insertOrThrow(table, null, insert);
        }
    }
}
