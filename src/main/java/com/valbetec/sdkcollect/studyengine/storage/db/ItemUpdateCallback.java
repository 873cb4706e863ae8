/*
 * Turns the boolean result of the update issued by ItemInserter into a code for that inserter's
 * CodeCallback. True becomes 0 and false becomes -1, and nothing is reported when no callback is
 * set.
 */
package com.valbetec.sdkcollect.studyengine.storage.db;

import com.valbetec.sdkcollect.studyengine.storage.callback.BoolCallback;

class ItemUpdateCallback implements BoolCallback {

    final ItemInserter inserter;

    ItemUpdateCallback(ItemInserter inserter) {
        this.inserter = inserter;
    }

    @Override
    public void onResult(boolean updated) {
        if (inserter.callback != null) {
            inserter.callback.onResult(updated ? 0 : -1);
        }
    }

}
