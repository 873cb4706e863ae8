/*
 * Schedules and runs the periodic batch upload of action statistics. reportIfDue compares the
 * stored last-report time with the clock and starts the single shared ReportRunner, which calls
 * report on its worker thread. report merges persisted counters, unreported legacy records and one
 * fixed record into one upload, and clears those sources only when the upload succeeds.
 */
package com.valbetec.collectlib.network.report;

import QQPIM.SUI;

import com.kingroot.common.filesystem.storage.StorageHelper;
import com.kingroot.common.network.statics.StatManager;
import com.kingroot.common.report.performance.mgr.PerformanceReportManager;
import com.kingroot.common.thread.WorkerThread;
import com.kingroot.common.utils.ArrayUtils;
import com.valbetec.collectlib.config.ReportSettings;
import com.valbetec.collectlib.network.upload.RecordUploader;

import java.util.ArrayList;
import java.util.List;

public class ActionReporter {
    private static WorkerThread task;

    static {
        task = new ReportRunner();
    }

    public static void reportIfDue() {
        long current = System.currentTimeMillis();
        long last = ReportSettings.getInstance().getLastReportTime();
        // Zero means no report time was ever stored; backdating it by 14 hours makes the 8-hour
        // test below pass at once, so the first call reports immediately.
        if (last == 0) {
            last = current - 14 * 60 * 60 * 1000;
            ReportSettings.getInstance().setLastReportTime(last);
        }
        // The second clause covers a clock moved backwards: with last at 20:00 and current at
        // 11:00 the same day, current <= 12:00 holds and a report starts.
        if (last + 8 * 60 * 60 * 1000 <= current
                || current <= last - 8 * 60 * 60 * 1000) {
            task.startThread(true);
        }
    }

    static void report() {
        long currentTime = System.currentTimeMillis();

        List<SUI> all = ActionStateStore.getAll();

        List<SUI> legacyStats = null;

        // Any failure here is swallowed, so whatever was added before it, at least the counters,
        // is still uploaded.
        try {
            StatManager.getInstance().refresh();
            legacyStats = filterUnreported(StorageHelper.getInstance()
                    .getRecords());
            all.addAll(legacyStats);
            SUI uploadSuccess = SuiFactory.createSui(393043);
            all.add(uploadSuccess);
            all.addAll(newEmptyList());
        } catch (Throwable e) {
        }

        // On failure nothing is cleared, so counters and legacy records stay for the next due run.
        // If legacyStats is still null, toIdArray yields an empty array and no records are
        // removed.
        if (RecordUploader.getInstance().upload(all)) {
            ReportSettings.getInstance().setLastReportTime(System.currentTimeMillis());
            ActionStateStore.clear();
            PerformanceReportManager.getInstance().setLastReportTime(currentTime);
            StorageHelper.getInstance().removeRecords(toIdArray(legacyStats));
        }
    }

    private static List<SUI> newEmptyList() {
        List<SUI> all = new ArrayList<SUI>();
        return all;
    }

    private static List<SUI> filterUnreported(List<SUI> suis) {
        List<SUI> newStats = new ArrayList<SUI>();
        if (suis == null || suis.isEmpty()) {
            return newStats;
        }
        int[] reportedIds = StatManager.getInstance().getReportedIds();
        for (SUI sui : suis) {
            if (!ArrayUtils.contains(reportedIds, sui.id)) {
                newStats.add(sui);
            }
        }
        for (SUI sui : newStats) {
        }
        return newStats;
    }

    /**
     * Maps records to their ids for removal; null or empty input gives an empty array.
     */
    private static int[] toIdArray(List<SUI> suis) {
        int[] ids;
        if (suis == null || suis.isEmpty()) {
            ids = new int[0];
        } else {
            ids = new int[suis.size()];
            for (int i = 0; i < suis.size(); ++i) {
                ids[i] = suis.get(i).id;
            }
        }
        return ids;
    }
}
