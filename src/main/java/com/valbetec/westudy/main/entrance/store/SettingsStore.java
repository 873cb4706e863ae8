/*
 * Process-wide singleton over the SharedPreferences file "s_u_s", opened through StorageHelper
 * with the framework Context. One shared Editor serves every write, and each put or remove commits
 * right away. ShareContentParser uses it to hold URLs that could not be parsed, keyed by the URL.
 */
package com.valbetec.westudy.main.entrance.store;

import android.content.SharedPreferences;

import com.kingroot.common.filesystem.storage.StorageHelper;
import com.kingroot.common.framework.core.FrameworkContext;

import java.util.Map;

public class SettingsStore {


    @SuppressWarnings("ALL")
    private SharedPreferences prefs;

    private SharedPreferences.Editor editor;

    private static volatile SettingsStore instance = null;

    public static SettingsStore getInstance() {
        if (instance == null) {
            synchronized (SettingsStore.class) {
                if (instance == null) {
                    instance = new SettingsStore();
                }
            }
        }
        return instance;
    }

    @SuppressWarnings("ALL")
    private SettingsStore() {
        prefs = StorageHelper.getPreferences(FrameworkContext.getContext(), "s_u_s");
        editor = prefs.edit();
    }

    /**
     * commit writes synchronously on the calling thread. Putting an existing key replaces its
     * value.
     */
    public void put(String key, String value) {
        editor.putString(key, value).commit();
    }

    public Map<String, ?> getAll() {
        return prefs.getAll();
    }

    public void remove(String key) {
        editor.remove(key).commit();
    }
}
