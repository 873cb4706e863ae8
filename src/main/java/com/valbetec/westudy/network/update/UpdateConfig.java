package com.valbetec.westudy.network.update;

import android.content.SharedPreferences;

import com.kingroot.common.filesystem.storage.StorageHelper;
import com.kingroot.common.framework.core.FrameworkContext;

/**
 * What the update checks and the user's answers leave behind, kept in "update.conf".
 */
public final class UpdateConfig {

    /** getUpdateType(): no newer version, or one that is offered quietly (About and Settings only). */
    public static final int TYPE_NONE = 0;
    /** getUpdateType(): a newer version the main screen prompts for. */
    public static final int TYPE_PROMPT = 2;

    private UpdateConfig() {
    }

    private static SharedPreferences prefs() {
        return StorageHelper.getPreferences(FrameworkContext.getContext(), "update.conf");
    }

    /** The user declined the offered update; confirming one clears it. */
    public static void setUpdateDeclined(boolean declined) {
        prefs().edit().putBoolean("declined", declined).commit();
    }

    /** The main screen may prompt for updates: the user has not declined one. */
    public static boolean isUpdateEnabled() {
        return !prefs().getBoolean("declined", false);
    }

    /** The "new" tag of the version rows is hidden once the user declined the update. */
    public static boolean isNewFlagDismissed() {
        return !isUpdateEnabled();
    }

    /** The type of the newer version the last check found (TYPE_*). */
    public static int getUpdateType() {
        return prefs().getInt("type", TYPE_NONE);
    }

    static void setUpdateType(int type) {
        prefs().edit().putInt("type", type).commit();
    }

    static long getLastCheckTime() {
        return prefs().getLong("last_check", 0L);
    }

    static void setLastCheckTime(long time) {
        prefs().edit().putLong("last_check", time).commit();
    }
}
