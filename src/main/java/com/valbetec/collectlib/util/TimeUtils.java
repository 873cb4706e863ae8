/*
 * Checks whether more than a given duration separates two millisecond times.
 */
package com.valbetec.collectlib.util;

public class TimeUtils {

    public static boolean isTimeout(long lastTime, long currentTime, long duration) {
        // The absolute difference means a current time earlier than lastTime also counts. For
        // example, last 1000, current 500 and duration 400 give a difference of 500, so the result
        // is true, while a gap exactly equal to the duration gives false.
        long delta = Math.abs(currentTime - lastTime);
        return delta > duration;
    }

    public static boolean isTimeout(long lastTime, long duration) {
        return isTimeout(lastTime, System.currentTimeMillis(), duration);
    }
}
