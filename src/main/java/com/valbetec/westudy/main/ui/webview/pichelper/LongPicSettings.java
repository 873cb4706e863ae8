/*
 * Holds the single long-picture switch. It is stored as a boolean under "lps_01" in the
 * "longP_setting" preferences, defaults to off, and is shared through LongPicSettingsHolder.
 */
package com.valbetec.westudy.main.ui.webview.pichelper;

import android.content.SharedPreferences;

import com.kingroot.common.filesystem.storage.StorageHelper;
import com.kingroot.common.framework.core.FrameworkContext;

public class LongPicSettings {
    private SharedPreferences.Editor editor;
    private SharedPreferences preferences = StorageHelper.getPreferences(FrameworkContext.getContext(), "longP_setting");

    LongPicSettings() {
        this.editor = this.preferences.edit();
    }

    public static LongPicSettings getInstance() {
        return LongPicSettingsHolder.settings;
    }

    public boolean isLongPicEnabled() {
        return this.preferences.getBoolean("lps_01", false);
    }

    public void setLongPicEnabled(boolean enabled) {
        // commit writes synchronously, so the value is stored when this returns, at the cost of
        // blocking the calling thread.
        this.editor.putBoolean("lps_01", enabled).commit();
    }
}
