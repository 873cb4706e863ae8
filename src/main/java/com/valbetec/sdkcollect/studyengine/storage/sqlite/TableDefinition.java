/*
 * Holds one table's name, key column, and parallel arrays of column names and types for the schema
 * builders; isValid decides which definitions become tables.
 */
package com.valbetec.sdkcollect.studyengine.storage.sqlite;

import android.text.TextUtils;

/**
 * 表结构定义：表名、主键列名、各列名称及类型
 */
public class TableDefinition {

    String name = "";
    String idColumn = "_id";
    String[] columnNames = null;
    String[] columnTypes = null;

    public TableDefinition(String name, String idColumn, String[] columnNames, String[] columnType) {
        // A null or empty name keeps "", which makes isValid false; an empty id keeps "_id".
        if (!TextUtils.isEmpty(name)) {
            this.name = name;
        }
        if (!TextUtils.isEmpty(idColumn)) {
            this.idColumn = idColumn;
        }
        this.columnNames = columnNames;
        this.columnTypes = columnType;
    }

    /**
     * The arrays must have equal length because the builders index types by each name's position.
     */
    boolean isValid() {
        return !TextUtils.isEmpty(name)
                && !TextUtils.isEmpty(idColumn)
                && columnNames != null
                && columnTypes != null
                && columnNames.length == columnTypes.length;
    }
}
