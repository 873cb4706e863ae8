/*
 * Stand-in for the kingroot database helpers (com.kingroot.common.filesystem.storage.database),
 * which no registry serves: work run inside one SQLite transaction.
 */
package com.kingroot.common.filesystem.storage.database;

import android.database.sqlite.SQLiteDatabase;

public interface DbTransaction {

    void execute(SQLiteDatabase db);
}
