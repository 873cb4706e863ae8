/*
 * Stand-in for the kingroot stream helpers (com.kingroot.common.utils), which no registry serves.
 */
package com.kingroot.common.utils;

import java.io.Closeable;
import java.io.IOException;

public final class IoUtils {

    private IoUtils() {
    }

    /** Closes a stream, if any, ignoring a failure to close it. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // nothing to do
            }
        }
    }
}
