package com.valbetec.sdkcollect.studyengine.storage.db;

import com.valbetec.sdkcollect.studyengine.storage.callback.BoolCallback;

/**
 * Turns the update result from ItemInserter into a code: true becomes 0 and false becomes -1.
 */
class ItemDeleteCallback implements BoolCallback {

    final ItemInserter inserter;

    ItemDeleteCallback(ItemInserter inserter) {
        this.inserter = inserter;
    }

    @Override
    public void onResult(boolean deleteResult) {
        if (inserter.callback != null) {
            inserter.callback.onResult(deleteResult ? 0 : -1);
        }
    }

}
