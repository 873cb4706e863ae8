package com.valbetec.collectlib.config;

import android.content.SharedPreferences;

import com.kingroot.common.filesystem.storage.StorageHelper;
import com.kingroot.common.framework.core.FrameworkContext;

/**
 * The time of the last action report (ActionReporter's 8 h flush). It has its own preferences file,
 * so it never shares a key with the daily report time in LikeManager.
 */
public class ReportSettings {
    private static final ReportSettings instance = new ReportSettings();

    public static ReportSettings getInstance() {
        return instance;
    }

    public long getLastReportTime() {
        return prefs().getLong("last_report_time", 0);
    }

    public void setLastReportTime(long time) {
        prefs().edit().putLong("last_report_time", time).commit();
    }

    private SharedPreferences prefs() {
        return StorageHelper.getPreferences(FrameworkContext.getContext(), "report_settings");
    }
}
