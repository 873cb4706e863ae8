/*
 * Holds the single manager, created once when getInstance first loads this class.
 */
package com.valbetec.sdkcollect.studyengine.parser.task;

class ParseRequestManagerHolder {
    static final ParseRequestManager INSTANCE = new ParseRequestManager();
}
