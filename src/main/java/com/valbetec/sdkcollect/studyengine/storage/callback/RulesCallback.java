/*
 * Single-method listener that receives one ParseRulesInfo result when it is delivered.
 */
package com.valbetec.sdkcollect.studyengine.storage.callback;

import com.valbetec.sdkcollect.studyengine.parser.rules.ParseRulesInfo;

public interface RulesCallback {

    public void onResult(ParseRulesInfo info);

}
