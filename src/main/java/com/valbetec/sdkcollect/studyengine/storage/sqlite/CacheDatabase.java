/*
 * Wraps a SQLite-backed base database so that each table operation first checks the table name
 * against the definitions from getTables and passes null instead of an unregistered name. It also
 * catches the base layer's database exceptions, so callers see failures as return values (-1 or
 * false) rather than as thrown errors. createOpenHelper builds a TableOpenHelper from the
 * subclass's getTables, getDbName and getVersion and keeps both the helper and the table list,
 * which the name checks and the direct cursor queries depend on. All data methods are synchronized
 * on the instance, so calls through one instance run one at a time.
 */
package com.valbetec.sdkcollect.studyengine.storage.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.annotation.NonNull;

import com.kingroot.common.filesystem.storage.database.CursorCallback;
import com.kingroot.common.filesystem.storage.database.exception.DbDeleteException;
import com.kingroot.common.filesystem.storage.database.exception.DbInsertException;
import com.kingroot.common.filesystem.storage.database.exception.DbQueryException;
import com.kingroot.common.filesystem.storage.database.exception.DbTransactException;
import com.kingroot.common.filesystem.storage.database.exception.DbUpdateException;
import com.valbetec.sdkcollect.studyengine.storage.callback.IntCallback;

import java.util.Iterator;
import java.util.List;

/**
 * 数据库的封装类，未登记的表名会以null传给下层，异常在此处理，程序不会崩溃
 */
public abstract class CacheDatabase extends com.kingroot.common.filesystem.storage.database.BaseDatabase {

    /**
     * Used directly by queryWithCallback, queryCursor and readFirstInt, which bypass the base
     * class query path; it is null until createOpenHelper runs, and in that state readFirstInt
     * reports -1.
     */
    private SQLiteOpenHelper helper;
    /**
     * Package-visible so that InsertTransaction can repeat the same table-name check inside the
     * transaction; it is null until createOpenHelper runs, and while it is null every name check
     * yields a null table.
     */
    List<TableDefinition> tables;

    public CacheDatabase(Context context) {
        super(context);
    }

    @Override
    protected SQLiteOpenHelper createOpenHelper(Context context) {
        // The list is captured before the helper is built, so the schema the helper creates and
        // the name checks in this class come from the same definitions.
        tables = getTables();
        helper = new TableOpenHelper(this, context, getDbName(), getVersion(), tables);
        return helper;
    }


    /**
     * Sends all rows through one transaction via InsertTransaction, which applies the table-name
     * check row by row; returns false when the name or list is null or when transact throws.
     */
    protected synchronized boolean insertAll(String tableName, List<ContentValues> values){
        boolean success = false;
        if (tableName != null && values != null) {
            try {
                success = transact(new InsertTransaction(this, tableName, values));
            } catch (DbTransactException e) {
                e.handle();
            }
        }
        return success;
    }

    public synchronized long insert(String tableName, ContentValues values) {
        // An unregistered name becomes a null table; for example, if hasTable("x") is false,
        // super.insert receives null, and insertId stays -1 if that raises DbInsertException.
        String table = tables != null && hasTable(tableName) ? tableName : null;
        long insertId = -1;
        try {
            insertId = super.insert(table, null, values);
        } catch (DbInsertException e) {
            e.handle();
        }
        return insertId;
    }

    @Override
    protected synchronized int update(String tableName, ContentValues values, String whereClause, String[] whereArgs) {
        String table = tables != null && hasTable(tableName) ? tableName : null;
        // Starting at -1 lets callers tell a failed update apart from one that matched 0 rows.
        int result = -1;
        try {
            result = super.update(table, values, whereClause, whereArgs);
        } catch (DbUpdateException e) {
            e.handle();
        }
        return result;
    }

    @Override
    protected synchronized int delete(String tableName, String whereClause, String[] whereArgs) {
        String table = tables != null && hasTable(tableName) ? tableName : null;
        int result = -1;
        try {
            result = super.delete(table, whereClause, whereArgs);
        } catch (DbDeleteException e) {
            e.handle();
        }
        return result;
    }

    @Override
    protected synchronized void query(String tableName, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, CursorCallback callback) {
        String table = tables != null && hasTable(tableName) ? tableName : null;
        try {
            super.query(table, columns, selection, selectionArgs, groupBy, having, orderBy, callback);
        } catch (DbQueryException e) {
            e.handle();
        }
    }

    /**
     * Unlike query, this goes straight to the helper's readable database and supports a limit. The
     * cursor is valid only during callback.onResult and is closed right after, so the callback
     * must not keep it.
     */
    protected synchronized void queryWithCallback(String tableName, String[] columns, String selection,
                                            String[] selectionArgs, String groupBy, String having,
                                            String orderBy, String limit, CursorCallback callback) {
        String table = tables != null && hasTable(tableName) ? tableName : null;
        Cursor cursor = null;
        try {
            cursor = helper.getReadableDatabase().query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
            if (null != callback)
                callback.onResult(cursor);
        } catch (Throwable t) {
            DbQueryException queryException = new DbQueryException(t);
            queryException.handle();
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable th) {
                    // Do nothing
                }
            }
        }
    }

    /**
     * The caller owns the returned cursor and must close it; the result is null if the query
     * throws.
     */
    protected synchronized Cursor queryCursor(String tableName, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {
        String table = tables != null && hasTable(tableName) ? tableName : null;
        Cursor cursor = null;
        try {
            cursor = helper.getReadableDatabase().query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
        } catch (Throwable t) {
            // 查询失败时不处理异常，直接返回null
            new DbQueryException(t);
        }
        return cursor;
    }

    /**
     * Runs raw SQL and hands the first column of the first row to the callback as an int. The
     * callback gets -1 when helper is null or when the query throws before a value is read.
     */
    protected synchronized void readFirstInt(String sql, String[] selectionArgs, IntCallback callback) {
        int result = -1;
        Cursor c = null;
        if (helper == null) {
            if (callback != null)
                callback.onResult(result);
            return;
        }

        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            c = db.rawQuery(sql, selectionArgs);
            if (c != null) {
                c.moveToFirst();
                // On an empty result, moveToFirst returns false and getInt throws, so the callback
                // receives -1.
                result = c.getInt(c.getColumnIndexOrThrow(c.getColumnName(0)));
                c.close();
            }
        } catch (Exception e) {
            // Returning here still runs the finally block, so the callback is invoked on failure
            // too.
            return;
        } finally {
            if (callback != null)
                callback.onResult(result);
            if (c != null)
                c.close();
        }
    }

    /**
     * Linear scan using exact, case-sensitive equality; returns false when no definitions are
     * loaded.
     */
    protected boolean hasTable(@NonNull String tableName) {
        if (null != tables && !tables.isEmpty()) {
            for (TableDefinition t: tables) {
                if (tableName.equals(t.name)) {
                    return true;
                }
            }
            return  false ;
        } else {
            return false;
        }
    }

    protected abstract List<TableDefinition> getTables();

    protected abstract int getVersion();

    protected abstract String getDbName();
}
