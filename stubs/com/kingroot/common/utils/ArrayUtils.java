/*
 * Stand-in for the kingroot array helpers (com.kingroot.common.utils), which no registry serves.
 */
package com.kingroot.common.utils;

public final class ArrayUtils {

    private ArrayUtils() {
    }

    /** False for a null array. */
    public static boolean contains(int[] array, int value) {
        if (array != null) {
            for (int item : array) {
                if (item == value) {
                    return true;
                }
            }
        }
        return false;
    }
}
