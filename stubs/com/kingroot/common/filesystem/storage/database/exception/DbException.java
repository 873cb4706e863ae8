/*
 * Stand-in for the kingroot database exceptions
 * (com.kingroot.common.filesystem.storage.database.exception), which no registry serves: a failed
 * database call, handled by logging it.
 */
package com.kingroot.common.filesystem.storage.database.exception;

import android.util.Log;

public class DbException extends Exception {

    public DbException(Throwable cause) {
        super(cause);
    }

    public void handle() {
        Log.w(getClass().getSimpleName(), String.valueOf(getCause()), getCause());
    }
}
