/*
 * Stand-in for the kingroot database helpers (com.kingroot.common.filesystem.storage.database),
 * which no registry serves: reads a query's cursor, which is closed when it returns.
 */
package com.kingroot.common.filesystem.storage.database;

import android.database.Cursor;

public interface CursorCallback {

    void onResult(Cursor cursor);
}
