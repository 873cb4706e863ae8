/*
 * Reads the app's version and release channel from the package manager on every call, using the
 * context from FrameworkContext, so that context must be set before the first call. The singleton
 * caches nothing.
 */
package com.valbetec.westudy.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.kingroot.common.framework.core.FrameworkContext;

/**
 * The app's version (from its package) and release channel (manifest meta-data "channel").
 */
public class AppConfig {

    private static final AppConfig instance = new AppConfig();

    public static AppConfig getInstance() {
        return instance;
    }

    private PackageInfo packageInfo() {
        Context context = FrameworkContext.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // An empty PackageInfo makes getVersionCode return 0 and getVersionName return null
            // instead of throwing.
            return new PackageInfo();
        }
    }

    public int getVersionCode() {
        return packageInfo().versionCode;
    }

    public String getVersionName() {
        return packageInfo().versionName;
    }

    public String getChannel() {
        Context context = FrameworkContext.getContext();
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("channel") != null) {
                // String.valueOf keeps a channel value that the manifest parsed as a number, so
                // 1001 becomes "1001".
                return String.valueOf(info.metaData.get("channel"));
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        // An empty string means no channel, either because the meta-data is missing or because the
        // package lookup failed.
        return "";
    }
}
