package com.valbetec.westudy.network.update;

/**
 * One version the backend offers: its name and where its APK downloads from.
 */
public class UpdateInfo {
    public String version;
    public String url;
}
