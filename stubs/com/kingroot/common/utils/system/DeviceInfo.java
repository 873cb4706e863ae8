/*
 * Stand-in for the kingroot device information (com.kingroot.common.utils.system), which no
 * registry serves.
 */
package com.kingroot.common.utils.system;

import android.os.Build;

public final class DeviceInfo {

    private DeviceInfo() {
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }
}
