package com.valbetec.collectlib.settings;

import android.content.SharedPreferences;

import com.kingroot.common.filesystem.storage.StorageHelper;
import com.kingroot.common.framework.core.FrameworkContext;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The app's preferences: collected (liked) URLs, the reading font size, the main page's tips flag,
 * the timers and the reported web errors; in memory, the URLs being collected and two page flags.
 * The timers are kept apart: the 8 h cloud sync (CloudSyncManager), the 12 h stats
 * (SyncScheduler) and the 24 h local report (ReportManager).
 */
public class LikeManager {

    private static final LikeManager instance = new LikeManager();

    private final Set<String> collecting = new HashSet<String>();
    private volatile boolean needsReload;
    private volatile boolean floatShowing;

    private LikeManager() {
    }

    public static LikeManager getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        return StorageHelper.getPreferences(FrameworkContext.getContext(), "like_manager");
    }

    private void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).commit();
    }

    private void putLong(String key, long value) {
        prefs().edit().putLong(key, value).commit();
    }

    public boolean isLiked(String url) {
        return prefs().getBoolean("like_" + url, false);
    }

    public void setLiked(String url, boolean liked) {
        putBoolean("like_" + url, liked);
    }

    /** The URLs whose collect has started and not yet ended in this process. */
    public synchronized List<String> getItems() {
        return new ArrayList<String>(collecting);
    }

    public synchronized void onCollectStart(String url) {
        collecting.add(url);
    }

    public synchronized void onCollectEnd(String url) {
        collecting.remove(url);
    }

    /** Set when an entrance has collected an article that the main page has not added yet. */
    public boolean needsReload() {
        return needsReload;
    }

    public void setNeedsReload(boolean needsReload) {
        this.needsReload = needsReload;
    }

    public void saveFontSize(int textZoom) {
        prefs().edit().putInt("text_zoom", textZoom).commit();
    }

    public int getTextZoom() {
        return prefs().getInt("text_zoom", 100);
    }

    /** The main page's tips show until they are dismissed (setNotified(false)). */
    public boolean isEmptyTipEnabled() {
        return prefs().getBoolean("notified", true);
    }

    public void setNotified(boolean notified) {
        putBoolean("notified", notified);
    }

    /** No clipboard prompt while the floating panel shows. */
    public boolean shouldSkipPrompt() {
        return floatShowing;
    }

    public void setFloatShowing(boolean showing) {
        floatShowing = showing;
    }

    public long getLastSyncTime() {
        return prefs().getLong("last_sync_time", 0);
    }

    public void setLastSyncTime(long time) {
        putLong("last_sync_time", time);
    }

    public long getLastStatsTime() {
        return prefs().getLong("last_stats_time", 0);
    }

    public void setLastStatsTime(long time) {
        putLong("last_stats_time", time);
    }

    public long getLastReportTime() {
        return prefs().getLong("last_report_time", 0);
    }

    public void setLastReportTime(long time) {
        putLong("last_report_time", time);
    }

    public boolean isRemoteSynced() {
        return prefs().getBoolean("remote_synced", false);
    }

    public void setRemoteSynced(boolean synced) {
        putBoolean("remote_synced", synced);
    }

    public boolean hasReportedError(int errorCode, String url) {
        return prefs().getBoolean("error_" + errorCode + "_" + url, false);
    }

    public void setReportedError(int errorCode, String url, boolean reported) {
        putBoolean("error_" + errorCode + "_" + url, reported);
    }
}
