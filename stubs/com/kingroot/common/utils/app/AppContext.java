/*
 * Stand-in for the kingroot application-context holder.
 */
package com.kingroot.common.utils.app;

import android.content.Context;
import android.content.res.Resources;

public final class AppContext {

    private static Context context;

    private AppContext() {
    }

    public static void set(Context c) {
        context = c;
    }

    public static Context get() {
        return context;
    }

    public static Resources getResources() {
        return context.getResources();
    }
}
