package com.valbetec.collectlib.settings;

import android.content.SharedPreferences;

import com.kingroot.common.filesystem.storage.StorageHelper;
import com.kingroot.common.framework.core.FrameworkContext;

/**
 * The anonymous-report switch (ReportManager's daily report). It is on until turned off, and is
 * kept in "gen.conf" with the other setting switches.
 */
public class SwitchManager {
    private static final SwitchManager instance = new SwitchManager();

    public static SwitchManager getInstance() {
        return instance;
    }

    public boolean isEnabled() {
        return prefs().getBoolean("anonymous_report", true);
    }

    public void setEnabled(boolean enabled) {
        prefs().edit().putBoolean("anonymous_report", enabled).commit();
    }

    private SharedPreferences prefs() {
        return StorageHelper.getPreferences(FrameworkContext.getContext(), "gen.conf");
    }
}
