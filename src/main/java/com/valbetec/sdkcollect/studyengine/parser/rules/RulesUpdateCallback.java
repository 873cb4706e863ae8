package com.valbetec.sdkcollect.studyengine.parser.rules;

import com.valbetec.sdkcollect.studyengine.storage.callback.BoolCallback;

// Callback after local rules updated
class RulesUpdateCallback implements BoolCallback
{
    // Related RulesUpdateThread
    final RulesUpdateThread updateThread;

    /**
     * Constructor
     * @param updateThread
     */
    RulesUpdateCallback(RulesUpdateThread updateThread)
    {
        this.updateThread = updateThread;
    }

    @Override
    public void onResult(boolean result){
    }
}
