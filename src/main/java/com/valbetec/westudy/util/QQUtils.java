/*
 * Asks the package manager for QQ's package info: success means installed, and
 * NameNotFoundException means not.
 */
package com.valbetec.westudy.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether the QQ app is installed.
 */
public final class QQUtils {

    public static final String QQ_PACKAGE = "com.tencent.mobileqq";

    private QQUtils() {
    }

    public static boolean isInstalled(Context context) {
        try {
            // Flags 0 asks for no extra details, because only whether the lookup succeeds matters.
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
