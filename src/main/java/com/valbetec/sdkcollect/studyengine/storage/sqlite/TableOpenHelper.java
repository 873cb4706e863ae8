/*
 * Supplies SchemaOpenHelper with a table list copied at construction and keeps a reference to the
 * owning CacheDatabase.
 */
package com.valbetec.sdkcollect.studyengine.storage.sqlite;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

class TableOpenHelper extends SchemaOpenHelper {

    final CacheDatabase owner;
    private List<TableDefinition> tables = new ArrayList<>();

    public TableOpenHelper(CacheDatabase owner, Context context, String databaseName, int version, List tables) {
        super(context, databaseName, version);
        this.owner = owner;
        // Copying into its own ArrayList means later changes to the caller's list do not alter the
        // schema.
        this.tables.addAll(tables);
    }

    @Override
    protected List<TableDefinition> getTables() {
        return tables;
    }
}
