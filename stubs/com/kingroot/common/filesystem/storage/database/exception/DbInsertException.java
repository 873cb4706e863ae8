/*
 * Stand-in for the kingroot database exceptions
 * (com.kingroot.common.filesystem.storage.database.exception), which no registry serves.
 */
package com.kingroot.common.filesystem.storage.database.exception;

public class DbInsertException extends DbException {

    public DbInsertException(Throwable cause) {
        super(cause);
    }
}
