/*
 * Stand-in for the kingroot storage helpers: named preference files.
 */
package com.kingroot.common.filesystem.storage;

import android.content.Context;
import android.content.SharedPreferences;

public final class StorageHelper {

    private StorageHelper() {
    }

    public static SharedPreferences getPreferences(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
