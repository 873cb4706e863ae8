package com.valbetec.westudy.network.update;

import android.content.Context;
import android.os.Environment;

import com.kingroot.common.framework.core.FrameworkContext;
import com.kingroot.common.network.download.DownloadListener;
import com.kingroot.common.thread.ThreadUtils;
import com.kingroot.common.thread.pool.ThreadPool;
import com.valbetec.westudy.config.AppConfig;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kingcom.module.network.shark.SharkServer;

/**
 * Asks the maker's backend for a newer version and downloads its APK over HTTP. One check and one
 * download at a time; a finished download goes to the package installer.
 */
public class UpdateManager {

    private static final long CHECK_INTERVAL = 24 * 60 * 60 * 1000L;
    private static final UpdateManager instance = new UpdateManager();

    private final List<DownloadListener<DownloadTask>> listeners = new CopyOnWriteArrayList<DownloadListener<DownloadTask>>();
    private final DownloadListener<DownloadTask> installer = new DownloadListener<DownloadTask>() {
        @Override
        public void onDownloadCompleted(DownloadTask task) {
            handle.install();
        }
    };
    private boolean checking;
    private volatile CheckResult checkResult;
    private volatile DownloadHandle handle;

    public static UpdateManager getInstance() {
        return instance;
    }

    /**
     * Checks for a newer version in the background; the listener (may be null) hears onStart at
     * once. False, and no check, while a check runs or a download is running or paused.
     */
    public boolean requestUpdate(final UpdateCheckListener listener) {
        synchronized (this) {
            if (checking || isDownloading()) {
                return false;
            }
            checking = true;
        }
        if (listener != null) {
            listener.onStart();
        }
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                final CheckResult result = check();
                ThreadUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (UpdateManager.this) {
                            checking = false;
                        }
                        if (listener != null) {
                            listener.onResult(result);
                            listener.onFinish(result.err);
                        }
                    }
                });
            }
        });
        return true;
    }

    /** The periodic check: at most once a day. */
    public void checkUpdate() {
        if (System.currentTimeMillis() - UpdateConfig.getLastCheckTime() >= CHECK_INTERVAL) {
            requestUpdate(null);
        }
    }

    private CheckResult check() {
        CheckResult result = new CheckResult();
        result.mUpdateInfoList = new ArrayList<UpdateInfo>();
        String[] record;
        try {
            record = SharkServer.getInstance().getUpdateInfo(AppConfig.getInstance().getVersionCode());
        } catch (IOException e) {
            result.err = CheckResult.ERR_NETWORK;
            return result;
        }
        UpdateConfig.setLastCheckTime(System.currentTimeMillis());
        if (record == null) {
            UpdateConfig.setUpdateType(UpdateConfig.TYPE_NONE);
        } else {
            UpdateInfo info = new UpdateInfo();
            info.version = record[SharkServer.UPDATE_VERSION_NAME];
            info.url = record[SharkServer.UPDATE_URL];
            result.mUpdateInfoList.add(info);
            result.mMessage = record[SharkServer.UPDATE_NOTES];
            DownloadHandle current = handle;
            result.mIsValidApk = current != null && current.isDownloaded() && info.url.equals(current.getTask().url);
            UpdateConfig.setUpdateType(Integer.parseInt(record[SharkServer.UPDATE_TYPE]));
        }
        checkResult = result;
        return result;
    }

    /**
     * Downloads the result's version, or installs it when it is already downloaded. A stopped
     * download of the same version continues.
     */
    public synchronized void startDownload(CheckResult result) {
        if (result == null || result.mUpdateInfoList == null || result.mUpdateInfoList.isEmpty()) {
            return;
        }
        UpdateInfo info = result.mUpdateInfoList.get(0);
        if (handle != null && info.url.equals(handle.getTask().url)) {
            if (handle.isDownloaded()) {
                handle.install();
            } else {
                handle.resume();
            }
            return;
        }
        if (handle != null) {
            handle.getTask().cancel();
        }
        DownloadTask task = new DownloadTask(info, new File(downloadDir(), "westudy-" + info.version + ".apk"));
        task.addListener(installer);
        for (DownloadListener<DownloadTask> listener : listeners) {
            task.addListener(listener);
        }
        handle = new DownloadHandle(task);
        task.start();
    }

    private static File downloadDir() {
        Context context = FrameworkContext.getContext();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        return dir != null ? dir : context.getCacheDir();
    }

    /** The listener hears the current and every later download. */
    public void addDownloadListener(DownloadListener<DownloadTask> listener) {
        listeners.add(listener);
        DownloadHandle current = handle;
        if (current != null) {
            current.getTask().addListener(listener);
        }
    }

    public void removeDownloadListener(DownloadListener<DownloadTask> listener) {
        listeners.remove(listener);
        DownloadHandle current = handle;
        if (current != null) {
            current.getTask().removeListener(listener);
        }
    }

    /** The last download, or null. */
    public DownloadHandle getDownloadHandle() {
        return handle;
    }

    /** A download is running or paused. */
    public boolean isDownloading() {
        DownloadHandle current = handle;
        return current != null && (current.isDownloading() || current.isPaused());
    }

    /** The last successful check found a newer version. */
    public boolean hasNewVersion() {
        CheckResult result = checkResult;
        return result != null && !result.mUpdateInfoList.isEmpty();
    }

    public CheckResult getCheckResult() {
        return checkResult;
    }

    /** Tells the backend what the user did with an update (step, result, source). */
    public static void report(int step, int result, int source) {
        SharkServer.getInstance().receive(Collections.singletonList(new Report(step, result, source)));
    }

    /** One report(...) as the backend keeps it. */
    public static final class Report {
        public final int step;
        public final int result;
        public final int source;

        Report(int step, int result, int source) {
            this.step = step;
            this.result = result;
            this.source = source;
        }
    }
}
