/*
 * Adds nothing to BaseParseController; ParseRequestManager picks it when parse mode is off.
 */
package com.valbetec.sdkcollect.studyengine.parser.task;

import com.valbetec.sdkcollect.studyengine.parser.ParseParam;

class DefaultParseTask extends BaseParseController {
    public DefaultParseTask(ParseParam parseParam) {
        super(parseParam);
    }
}
