/*
 * Keeps per-action failure counters in the "action_state_new" preferences file, keyed by the
 * action id as a string with the count stored as a decimal string. ReportSimpleTask increments a
 * counter when a single upload fails, and ActionReporter reads all counters with getAll, uploads
 * them and calls clear after success. The writes use commit, so they are written synchronously.
 */
package com.valbetec.collectlib.network.report;

import QQPIM.SUI;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.kingroot.common.filesystem.storage.StorageHelper;
import com.kingroot.common.framework.core.FrameworkContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 维护行为上报
 */
public class ActionStateStore {
    private ActionStateStore() {
    }

    /**
     * Read-modify-write under the class lock so concurrent increments are not lost; a missing or
     * unparseable value counts as 0, so the stored result becomes "1".
     */
    public static void increment(int cmd) {
        SharedPreferences sp = StorageHelper.getPreferences(FrameworkContext.getContext(), "action_state_new");
        synchronized (ActionStateStore.class) {
            String key = String.valueOf(cmd);
            String sCount = sp.getString(key, null);
            int count = 0;
            if (!TextUtils.isEmpty(sCount)) {
                try {
                    count = Integer.parseInt(sCount);
                } catch (Throwable e) {
                }
            }
            ++count;
            sp.edit().putString(key, String.valueOf(count)).commit();
        }
    }

    /**
     * Returns null when the action has no stored count; otherwise desc holds the raw count string.
     */
    public static SUI get(int cmd) {
        SharedPreferences sp = StorageHelper.getPreferences(FrameworkContext.getContext(), "action_state_new");
        String sCount = sp.getString(String.valueOf(cmd), null);
        SUI sui = null;
        if (!TextUtils.isEmpty(sCount)) {
            try {
                sui = new SUI();
                sui.id = cmd;
                sui.desc = sCount;
                sui.time = (int) (System.currentTimeMillis() / 1000);
            } catch (Throwable e) {
            }
        }
        return sui;
    }

    /**
     * Entries whose key or value does not parse as an int are skipped. Every record gets the
     * current time in seconds, not the time it was counted.
     */
    public static List<SUI> getAll() {
        SharedPreferences sp = StorageHelper.getPreferences(FrameworkContext.getContext(), "action_state_new");
        List<SUI> list = new ArrayList<>();
        Map<String, ?> map = sp.getAll();
        if (map != null) {
            Set<String> keys = map.keySet();
            if (keys != null) {
                for (String key : keys) {
                    try {
                        int count = Integer.parseInt(map.get(key).toString());
                        SUI sui = new SUI();
                        sui.id = Integer.parseInt(key);
                        sui.desc = String.valueOf(count);
                        sui.time = (int) (System.currentTimeMillis() / 1000);
                        list.add(sui);
                    } catch (Throwable e) {
                    }
                }
            }
        }
        return list;
    }

    public static void remove(int cmd) {
        SharedPreferences sp = StorageHelper.getPreferences(FrameworkContext.getContext(), "action_state_new");
        sp.edit().remove(String.valueOf(cmd)).commit();
    }

    /**
     * Takes the same lock as increment so a clear cannot interleave with an increment's write.
     */
    public static void clear() {
        SharedPreferences sp = StorageHelper.getPreferences(FrameworkContext.getContext(), "action_state_new");
        synchronized (ActionStateStore.class) {
            sp.edit().clear().commit();
        }
    }


}
