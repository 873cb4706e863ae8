/*
 * Runs the statistics upload at most every 12 hours. syncIfDue checks the last-stats time kept in
 * LikeManager and starts the SyncTask worker, whose run calls performSync. performSync reports a
 * stat chosen by login state, uploads pending records through uploadPending, then starts an
 * asynchronous item count that ProgressLogger or the ProgressForwarder chain reports.
 * uploadPending writes the last-stats time again, and that write keeps the next syncIfDue quiet
 * for 12 hours.
 */
package com.valbetec.westudy.collect;

import QQPIM.SUI;

import android.os.RemoteException;

import com.kingroot.common.filesystem.storage.StorageHelper;
import com.kingroot.common.report.performance.mgr.PerformanceReportManager;
import com.kingroot.common.thread.WorkerThread;
import com.valbetec.collectlib.network.report.ActionStateStore;
import com.valbetec.collectlib.network.report.StatHelper;
import com.valbetec.collectlib.network.upload.RecordUploader;
import com.valbetec.collectlib.settings.LikeManager;
import com.valbetec.sdkcollect.studyengine.service.StudyRemoteClient;
import com.valbetec.sdkcollect.studyengine.storage.StorageManager;

import java.util.ArrayList;
import java.util.List;

public class SyncScheduler {

    private static WorkerThread syncThread = new SyncTask();

    public static void syncIfDue() {
        long t = System.currentTimeMillis();
        long lastSyncTime = LikeManager.getInstance()
                .getLastStatsTime();
        // With no stored time, the time is set 14 hours back, so the first check is already due.
        // Example: now 100 h gives 86 h, and 86 + 12 = 98 ≤ 100.
        if (lastSyncTime == 0) {
            lastSyncTime = t - 1000 * 60 * 60 * 14;
            LikeManager.getInstance().setLastStatsTime(lastSyncTime);
        }


        // 距上次同步已满12小时，或系统时间被回拨超过12小时
        if (lastSyncTime + 1000 * 60 * 60 * 12 <= t
                || t <= lastSyncTime - 1000 * 60 * 60 * 12)
            syncThread.startThread(true);
    }

    static void performSync() {
        try {
            // isLoggedIn can throw RemoteException; it is caught below, and nothing else in this
            // method runs.
            if (!StudyRemoteClient.getInstance().isLoggedIn()) {
                StatHelper.reportAsync(393045);
                uploadPending();
                StorageManager.getInstance().countLocalItems(new ProgressLogger());
            } else {
                StatHelper.reportAsync(393046, new String[]{"", "", ""});
                uploadPending();
                StorageManager.getInstance().countUserItems(new ProgressForwarder());
            }
        } catch (RemoteException e) {
        }
    }


    private static void uploadPending() {
        List localReports = new ArrayList();
        long t = System.currentTimeMillis();
        SUI localReport;
        List<SUI> cloudReports;

        // If fetching either source throws, nothing is uploaded and the time is left as is, so the
        // next syncIfDue tries again.
        try {
            localReport = ActionStateStore.get(393045);
            cloudReports = StorageHelper.getInstance().getRecords(393046);
        } catch (Throwable e) {
            return;
        }
        if (localReport != null) {
            localReports.add(localReport);
        }

        localReports.addAll(cloudReports);
        // Nothing pending still counts as done and pushes the next sync 12 hours out.
        if (localReports.isEmpty()) {
            LikeManager.getInstance().setLastStatsTime(
                    System.currentTimeMillis());
        } else if (RecordUploader.getInstance().upload(localReports)) {
            // Only a successful upload clears the stored records and moves both times; a failed
            // upload leaves everything for the next due check.
            LikeManager.getInstance().setLastStatsTime(System.currentTimeMillis());
            ActionStateStore.remove(393045);
            StorageHelper.getInstance().removeRecords(toIdArray(cloudReports));
            PerformanceReportManager.getInstance().setLastReportTime(t);
        }
    }

    private static int[] toIdArray(List<SUI> reports) {
        // Null or empty input gives an empty array.
        if (reports == null || reports.isEmpty())
            return new int[0];
        int[] res = new int[reports.size()];
        for (int idx = 0; idx < reports.size(); idx++) {
            res[idx] = reports.get(idx).id;
        }
        return res;
    }

}
