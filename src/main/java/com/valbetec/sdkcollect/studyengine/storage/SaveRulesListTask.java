/*
 * Queued save of parse rules. It keeps the list and the callback and, when the storage thread runs
 * it, forwards both to DatabaseProvider.saveRulesList.
 */
package com.valbetec.sdkcollect.studyengine.storage;

import com.valbetec.sdkcollect.studyengine.storage.callback.BoolCallback;
import com.valbetec.sdkcollect.studyengine.storage.db.DatabaseProvider;

import java.util.List;

class SaveRulesListTask implements Runnable {
    final AsyncStorageService outer;
    /**
     * Raw List that AsyncStorageService fills with a List<ParseRulesInfo>, kept uncopied.
     */
    final List rulesList;
    final BoolCallback callback;

    SaveRulesListTask(AsyncStorageService outer, List rulesList, BoolCallback callback) {
        this.outer = outer;
        this.rulesList = rulesList;
        this.callback = callback;
    }

    @Override
    public void run() {
        DatabaseProvider.getInstance().saveRulesList(rulesList, callback);
    }
}
