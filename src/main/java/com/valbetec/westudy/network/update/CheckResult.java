package com.valbetec.westudy.network.update;

import java.util.List;

/**
 * The answer of an update check. err 0: the check succeeded, and mUpdateInfoList holds the newer
 * version (empty when the app is up to date); otherwise the check failed with that code.
 */
public class CheckResult {
    /** The backend could not be reached. */
    public static final int ERR_NETWORK = -1;

    public int err;
    public List<UpdateInfo> mUpdateInfoList;
    /** The version's notes, or null. */
    public String mMessage;
    /** The newer version's APK is already downloaded and can be installed. */
    public boolean mIsValidApk;
}
