/*
 * Stand-in for the kingroot task base (com.kingroot.common.framework.task), which no registry
 * serves: a task that turns its input bundle into a result bundle.
 */
package com.kingroot.common.framework.task;

import android.os.Bundle;

public abstract class BaseTask {

    /** Runs the task on a bundle input; any other input gives no result. */
    protected Object execute(Object input) {
        return input instanceof Bundle ? process((Bundle) input) : null;
    }

    /** The result of the task; the base task hands its input back. */
    protected Bundle process(Bundle params) {
        return params;
    }
}
