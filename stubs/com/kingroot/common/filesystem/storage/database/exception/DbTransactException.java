/*
 * Stand-in for the kingroot database exceptions
 * (com.kingroot.common.filesystem.storage.database.exception), which no registry serves.
 */
package com.kingroot.common.filesystem.storage.database.exception;

public class DbTransactException extends DbException {

    public DbTransactException(Throwable cause) {
        super(cause);
    }
}
