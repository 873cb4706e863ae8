package com.valbetec.westudy.network.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.kingroot.common.framework.core.FrameworkContext;

/**
 * Controls the running APK download: pause, resume, and install once it is done.
 */
public class DownloadHandle {

    private final DownloadTask task;

    DownloadHandle(DownloadTask task) {
        this.task = task;
    }

    public DownloadTask getTask() {
        return task;
    }

    public boolean isDownloading() {
        return task.state == DownloadTask.STATE_DOWNLOADING;
    }

    public boolean isPaused() {
        return task.isPaused();
    }

    public boolean isDownloaded() {
        return task.state == DownloadTask.STATE_COMPLETED;
    }

    public void pause() {
        task.pause();
    }

    /** Continues a paused or failed download. */
    public void resume() {
        task.start();
    }

    public void resumeOrPause() {
        if (isDownloading()) {
            pause();
        } else {
            resume();
        }
    }

    /** Hands the downloaded APK to the package installer. */
    public void install() {
        Context context = FrameworkContext.getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(task.file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
