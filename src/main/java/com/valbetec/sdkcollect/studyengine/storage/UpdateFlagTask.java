package com.valbetec.sdkcollect.studyengine.storage;

import com.valbetec.sdkcollect.studyengine.storage.callback.BoolCallback;
import com.valbetec.sdkcollect.studyengine.storage.db.DatabaseProvider;
import com.valbetec.sdkcollect.studyengine.storage.model.TaggedWord;

/**
 * Runnable that passes a TaggedWord and a BoolCallback to updateFlag on the shared
 * StorageDatabase. The outcome is reported only through the callback.
 */
class UpdateFlagTask implements Runnable {

    final AsyncStorageService owner;
    final TaggedWord query;
    final BoolCallback callback;

    UpdateFlagTask(AsyncStorageService owner, TaggedWord query, BoolCallback callback) {
        this.owner = owner;
        this.query = query;
        this.callback = callback;
    }

    @Override
    public void run() {
        DatabaseProvider.getInstance().updateFlag(query, callback);
    }

}
