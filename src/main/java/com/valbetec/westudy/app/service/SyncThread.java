/*
 * Runs the background work in order: action reporting, update check, pending report upload and
 * due-time sync. Then, for a string parameter other than the connectivity broadcast action, it
 * runs a full sync, plus a cloud sync of the current user on screen-off.
 */
package com.valbetec.westudy.app.service;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.kingroot.common.framework.core.FrameworkContext;
import com.kingroot.common.network.NetworkUtils;
import com.kingroot.common.thread.WorkerThread;
import com.kingroot.common.thread.ThreadParam;
import com.valbetec.collectlib.network.report.ActionReporter;
import com.valbetec.sdkcollect.studyengine.cloud.CloudSyncManager;
import com.valbetec.sdkcollect.studyengine.utils.SyncManager;
import com.valbetec.westudy.collect.SyncScheduler;
import com.valbetec.westudy.network.update.UpdateManager;
import com.valbetec.westudy.report.ReportManager;

final class SyncThread extends WorkerThread {
    @Override
    public void run(ThreadParam task) {

        // Nothing runs when getNetworkType returns -1.
        if (NetworkUtils.getNetworkType(FrameworkContext.getContext()) != -1) {
            try {
                ActionReporter.reportIfDue();
                UpdateManager.getInstance().checkUpdate();
                ReportManager.getInstance().reportPending();//不一定执行
                SyncScheduler.syncIfDue();//不一定执行
                // If getParams() is empty, as when KeyService got no kc_key, get(0) throws and the
                // catch below ends the run after the four earlier steps.
                if(task!=null&&task.getParams().get(0) instanceof String && !TextUtils.equals((String)task.getParams().get(0),ConnectivityManager.CONNECTIVITY_ACTION)){
                    SyncManager.getInstance().syncAll();
                    if (TextUtils.equals((String) task.getParams().get(0), Intent.ACTION_SCREEN_OFF))
                        CloudSyncManager.getInstance().syncCurrentUser();//屏幕锁住执行
                }
            } catch (Throwable e) {
            }
        }
    }
}
