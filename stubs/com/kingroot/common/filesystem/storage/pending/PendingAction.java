/*
 * Stand-in for the kingroot pending actions (com.kingroot.common.filesystem.storage.pending),
 * which no registry serves: one report action kept for a later upload.
 */
package com.kingroot.common.filesystem.storage.pending;

public class PendingAction {

    private final int actionId;
    private final long time;
    private final String[] params;

    /** time: when the action happened, in milliseconds. */
    public PendingAction(int actionId, long time, String[] params) {
        this.actionId = actionId;
        this.time = time;
        this.params = params;
    }

    public int getActionId() {
        return actionId;
    }

    public long getTime() {
        return time;
    }

    public String[] getParams() {
        return params;
    }
}
