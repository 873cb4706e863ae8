/*
 * Queued form of queryRulesWithCallback. It holds the query, the rules info and the callback until
 * the storage thread runs it, then passes all three unchanged to DatabaseProvider.
 */
package com.valbetec.sdkcollect.studyengine.storage;

import com.valbetec.sdkcollect.studyengine.parser.rules.ParseRulesInfo;
import com.valbetec.sdkcollect.studyengine.storage.callback.RulesCallback;
import com.valbetec.sdkcollect.studyengine.storage.model.SelectQuery;
import com.valbetec.sdkcollect.studyengine.storage.db.DatabaseProvider;

class QueryRulesTask implements Runnable {

    final AsyncStorageService outer;
    final SelectQuery query;
    final ParseRulesInfo rulesInfo;
    final RulesCallback callback;

    QueryRulesTask(AsyncStorageService outer, SelectQuery condition, ParseRulesInfo info, RulesCallback callback) {
        this.outer = outer;
        this.query = condition;
        this.rulesInfo = info;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Runs on the storage thread, so unlike getRulesInfo it never blocks the caller.
        DatabaseProvider.getInstance().queryRulesWithCallback(this.query, rulesInfo, callback);
    }
}
