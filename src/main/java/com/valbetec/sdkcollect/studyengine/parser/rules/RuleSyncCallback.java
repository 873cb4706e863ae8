package com.valbetec.sdkcollect.studyengine.parser.rules;

import com.valbetec.sdkcollect.studyengine.storage.callback.BoolCallback;

// Callback after local rules updated
class RuleSyncCallback implements BoolCallback {
    // Related RuleSyncThread
    final RuleSyncThread syncThread;

    /**
     * Constructor
     * @param syncThread
     */
    RuleSyncCallback(RuleSyncThread syncThread)
    {
        this.syncThread = syncThread;
    }

    @Override
    public void onResult(boolean result){
    }
}
