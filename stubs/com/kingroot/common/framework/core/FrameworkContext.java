/*
 * Stand-in for the kingroot framework context: the application context and service starts.
 */
package com.kingroot.common.framework.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public final class FrameworkContext {

    private static Context context;

    private FrameworkContext() {
    }

    public static void setContext(Context c) {
        context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
    }

    public static Context getContext() {
        return context;
    }

    public static ComponentName startService(Class<?> service) {
        return startService(new Intent(context, service));
    }

    public static ComponentName startService(Intent intent) {
        return context.startService(intent);
    }
}
