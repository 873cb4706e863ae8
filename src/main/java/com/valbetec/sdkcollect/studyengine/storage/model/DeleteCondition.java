/*
 * Holds a delete's selection, its arguments and a table name in public fields that callers may
 * change.
 */
package com.valbetec.sdkcollect.studyengine.storage.model;

/**
 * 删除条件：where语句及其参数
 */
public class DeleteCondition {
    public String selection;
    public String[] args;
    public String table;

    /**
     * Leaves table null, so assign the field when the table is known.
     */
    public DeleteCondition(String selection, String[] args){
        this.selection = selection;
        this.args = args;
    }
    public DeleteCondition(){}
}
