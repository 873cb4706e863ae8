/*
 * Stand-in for the kingroot stat manager (com.kingroot.common.network.statics), which no registry
 * serves: the action ids whose stored records were uploaded within the last day, kept in a
 * preference file. The periodic report leaves newer records of those ids for a later report.
 */
package com.kingroot.common.network.statics;

import android.content.SharedPreferences;

import com.kingroot.common.filesystem.storage.StorageHelper;
import com.kingroot.common.framework.core.FrameworkContext;

import java.util.Map;

public final class StatManager {

    private static final long KEEP_MILLIS = 24 * 60 * 60 * 1000L;
    private static final StatManager INSTANCE = new StatManager();

    private int[] reportedIds = new int[0];

    private StatManager() {
    }

    public static StatManager getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences preferences() {
        return StorageHelper.getPreferences(FrameworkContext.getContext(), "stat_reported");
    }

    /** Reloads the reported ids, dropping those reported more than a day ago. */
    public synchronized void refresh() {
        SharedPreferences preferences = preferences();
        SharedPreferences.Editor editor = preferences.edit();
        long now = System.currentTimeMillis();
        Map<String, ?> all = preferences.getAll();
        int[] ids = new int[all.size()];
        int count = 0;
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            Object time = entry.getValue();
            if (time instanceof Long && Math.abs(now - (Long) time) < KEEP_MILLIS) {
                ids[count++] = Integer.parseInt(entry.getKey());
            } else {
                editor.remove(entry.getKey());
            }
        }
        editor.commit();
        int[] kept = new int[count];
        System.arraycopy(ids, 0, kept, 0, count);
        reportedIds = kept;
    }

    public synchronized int[] getReportedIds() {
        return reportedIds.clone();
    }

    /** Counts these ids as reported now. */
    public synchronized void markReported(int[] actionIds) {
        if (actionIds == null) {
            return;
        }
        SharedPreferences.Editor editor = preferences().edit();
        long now = System.currentTimeMillis();
        for (int id : actionIds) {
            editor.putLong(String.valueOf(id), now);
        }
        editor.commit();
    }
}
