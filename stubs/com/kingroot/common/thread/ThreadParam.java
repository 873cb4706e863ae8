/*
 * Stand-in for the kingroot thread parameters (com.kingroot.common.thread), which no registry
 * serves: the list given to WorkerThread.startThread(List, boolean).
 */
package com.kingroot.common.thread;

import java.util.ArrayList;
import java.util.List;

public class ThreadParam {

    private final List<Object> params;

    public ThreadParam(List<?> params) {
        this.params = new ArrayList<Object>(params);
    }

    public List<Object> getParams() {
        return params;
    }
}
