/*
 * Adds nothing to BaseParseController; ParseRequestManager picks it when parse mode is on.
 */
package com.valbetec.sdkcollect.studyengine.parser.task;

import com.valbetec.sdkcollect.studyengine.parser.ParseParam;

class FastParseTask extends BaseParseController {
    public FastParseTask(ParseParam parseParam) {
        super(parseParam);
    }
}
