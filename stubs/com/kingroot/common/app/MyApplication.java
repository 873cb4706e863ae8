/*
 * Stand-in for the kingroot application base: holds the process's Application for static lookups.
 */
package com.kingroot.common.app;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

public class MyApplication extends Application {

    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static Context getContext() {
        return instance;
    }

    public static boolean isDebugMode() {
        return instance != null && (instance.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
