/*
 * A BaseDownloadTask that fetches one offered version's APK into the given file and keeps that
 * version's name.
 */
package com.valbetec.westudy.network.update;

import com.kingroot.common.network.download.BaseDownloadTask;

import java.io.File;

/**
 * The download of one version's APK.
 */
public class DownloadTask extends BaseDownloadTask {

    public final String version;

    public DownloadTask(UpdateInfo info, File file) {
        super(info.url, file);
        this.version = info.version;
    }
}
