/*
 * Stand-in for the Tencent MTA analytics service (com.tencent.stat), which no registry serves:
 * accepts the calls and only logs the events.
 */
package com.tencent.stat;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public final class StatService {

    private static final String TAG = "StatService";

    private StatService() {
    }

    public static boolean startStatService(Context context, String appKey, String requiredVersion) {
        return true;
    }

    public static void trackCustomEvent(Context context, String eventId, String... args) {
        Log.d(TAG, eventId + " " + Arrays.toString(args));
    }
}
