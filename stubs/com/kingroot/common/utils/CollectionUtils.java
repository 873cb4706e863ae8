/*
 * Stand-in for the kingroot collection helpers (com.kingroot.common.utils), which no registry
 * serves.
 */
package com.kingroot.common.utils;

import java.util.Collection;

public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
