/*
 * Stand-in for the kingroot package helper (com.kingroot.common.utils.app), which no registry
 * serves.
 */
package com.kingroot.common.utils.app;

import android.content.pm.PackageManager;

public final class PackageUtil {

    private PackageUtil() {
    }

    public static PackageManager getPackageManager() {
        return AppContext.get().getPackageManager();
    }
}
