/*
 * Stand-in for the kingroot screen helpers (com.kingroot.common.utils.system), which no registry
 * serves: the screen size in pixels.
 */
package com.kingroot.common.utils.system;

import com.kingroot.common.utils.app.AppContext;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth() {
        return AppContext.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return AppContext.getResources().getDisplayMetrics().heightPixels;
    }
}
