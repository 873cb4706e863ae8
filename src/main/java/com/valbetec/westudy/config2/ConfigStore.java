/*
 * Reads and writes boolean settings in the gen.conf preferences from StorageHelper, telling
 * registered listeners after each write.
 */
package com.valbetec.westudy.config2;

import android.content.Context;
import android.content.SharedPreferences;

import com.kingroot.common.filesystem.storage.StorageHelper;

import java.util.List;

public class ConfigStore {

    private static List<ConfigListener> listeners;

    public static boolean getBoolean(Context context, String key, boolean def) {
        SharedPreferences sp = StorageHelper.getPreferences(context,"gen.conf");
        return sp.getBoolean(key, def);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences sp = StorageHelper.getPreferences(context,"gen.conf");
        // commit writes synchronously, so listeners see the new value when notifyListeners runs
        // just after.
        sp.edit().putBoolean(key, value).commit();
        notifyListeners();
    }

    public static synchronized void notifyListeners() {
        // Does nothing while listeners is null; the method is synchronized on the class.
        if (listeners != null)
            for (ConfigListener l : listeners) {
                l.onConfigChanged();
            }
    }

}
