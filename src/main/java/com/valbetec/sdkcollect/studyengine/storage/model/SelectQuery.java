/*
 * Holds the clauses of one select as public fields that callers may change after construction;
 * both constructors without a table delegate to the full one and pass a null table.
 */
package com.valbetec.sdkcollect.studyengine.storage.model;

/**
 * A select spec handed to StorageDatabase. Without a table, the method that takes it picks its
 * own table.
 */
public class SelectQuery {
    public String table;
    public String[] columns;
    public String selection;
    public String[] args;
    public String groupBy;
    public String having;
    public String orderBy;
    /**
     * Stays null except when the constructor that takes a limit but no table sets it after
     * delegating.
     */
    public String limit;

    /**
     * Same as the full constructor with a null table and no limit.
     */
    public SelectQuery(String[] columns, String selection, String[] args, String groupBy, String having, String orderBy) {
        this(null, columns, selection, args, groupBy, having, orderBy);
    }

    public SelectQuery(String table, String[] columns, String selection, String[] args, String groupBy, String having, String orderBy) {
        this.table = table;
        this.columns = columns;
        this.selection = selection;
        this.args = args;
        this.groupBy = groupBy;
        this.having = having;
        this.orderBy = orderBy;
    }

    public SelectQuery(String[] columns, String selection, String[] args, String groupBy, String having, String orderBy, String limit) {
        this(null, columns, selection, args, groupBy, having, orderBy);
        this.limit = limit;
    }
}
