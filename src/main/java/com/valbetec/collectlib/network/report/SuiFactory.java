/*
 * Builds single-occurrence SUI records: desc is always "1" and time is seconds since the epoch
 * truncated to int, with optional formatted parameter values.
 */
package com.valbetec.collectlib.network.report;

import QQPIM.SUI;

public class SuiFactory {
    public static SUI createSui(int id) {
        SUI sui = new SUI();
        sui.id = id;
        sui.desc = "1";
        sui.time = (int) (System.currentTimeMillis() / 1000);
        return sui;
    }

    public static SUI createSui(int id, String paramvalues) {
        SUI sui = new SUI();
        sui.id = id;
        sui.desc = "1";
        sui.paramvalues = paramvalues;
        sui.time = (int) (System.currentTimeMillis() / 1000);
        return sui;
    }
}
