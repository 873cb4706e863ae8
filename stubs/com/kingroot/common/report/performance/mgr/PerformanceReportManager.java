/*
 * Stand-in for the kingroot performance report manager
 * (com.kingroot.common.report.performance.mgr), which no registry serves: keeps the time of the
 * last report upload in a preference file.
 */
package com.kingroot.common.report.performance.mgr;

import com.kingroot.common.filesystem.storage.StorageHelper;
import com.kingroot.common.framework.core.FrameworkContext;

public final class PerformanceReportManager {

    private static final PerformanceReportManager INSTANCE = new PerformanceReportManager();

    private PerformanceReportManager() {
    }

    public static PerformanceReportManager getInstance() {
        return INSTANCE;
    }

    /** time: when the uploaded report was started, in milliseconds. */
    public void setLastReportTime(long time) {
        StorageHelper.getPreferences(FrameworkContext.getContext(), "performance_report").edit()
                .putLong("last_report_time", time).commit();
    }
}
