package com.valbetec.sdkcollect.studyengine.storage.model;

/**
 * 带表名的更新条件：where语句及其参数
 */
public class UpdateCondition {
    public String selection;
    public String table;
    public String[] args;

    /**
     * Leaves table null; use the three-argument constructor when the table is known.
     */
    public UpdateCondition(String selection, String[] args){
        this.selection = selection;
        this.args = args;
    }

    public UpdateCondition(String table, String selection, String[] args){
        this.table = table;
        this.selection = selection;
        this.args = args;
    }

    public UpdateCondition(){}
}
