/*
 * Stand-in for the kingroot database helper (com.kingroot.common.filesystem.storage.database),
 * which no registry serves: SQLite calls on the subclass's open helper, each failure thrown as
 * its Db*Exception.
 */
package com.kingroot.common.filesystem.storage.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.kingroot.common.filesystem.storage.database.exception.DbDeleteException;
import com.kingroot.common.filesystem.storage.database.exception.DbInsertException;
import com.kingroot.common.filesystem.storage.database.exception.DbQueryException;
import com.kingroot.common.filesystem.storage.database.exception.DbTransactException;
import com.kingroot.common.filesystem.storage.database.exception.DbUpdateException;

public abstract class BaseDatabase {

    private final SQLiteOpenHelper openHelper;

    public BaseDatabase(Context context) {
        openHelper = createOpenHelper(context);
    }

    protected abstract SQLiteOpenHelper createOpenHelper(Context context);

    /** Runs the work in one transaction; true once it is committed. */
    protected boolean transact(DbTransaction transaction) throws DbTransactException {
        try {
            SQLiteDatabase db = openHelper.getWritableDatabase();
            db.beginTransaction();
            try {
                transaction.execute(db);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            return true;
        } catch (Throwable e) {
            throw new DbTransactException(e);
        }
    }

    protected long insert(String table, String nullColumnHack, ContentValues values) throws DbInsertException {
        try {
            return openHelper.getWritableDatabase().insertOrThrow(table, nullColumnHack, values);
        } catch (Throwable e) {
            throw new DbInsertException(e);
        }
    }

    protected int update(String table, ContentValues values, String whereClause, String[] whereArgs)
            throws DbUpdateException {
        try {
            return openHelper.getWritableDatabase().update(table, values, whereClause, whereArgs);
        } catch (Throwable e) {
            throw new DbUpdateException(e);
        }
    }

    protected int delete(String table, String whereClause, String[] whereArgs) throws DbDeleteException {
        try {
            return openHelper.getWritableDatabase().delete(table, whereClause, whereArgs);
        } catch (Throwable e) {
            throw new DbDeleteException(e);
        }
    }

    /** Hands the cursor to the callback and closes it when the callback returns. */
    protected void query(String table, String[] columns, String selection, String[] selectionArgs,
                         String groupBy, String having, String orderBy, CursorCallback callback)
            throws DbQueryException {
        Cursor cursor = null;
        try {
            cursor = openHelper.getReadableDatabase().query(table, columns, selection, selectionArgs,
                    groupBy, having, orderBy);
            if (callback != null) {
                callback.onResult(cursor);
            }
        } catch (Throwable e) {
            throw new DbQueryException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
