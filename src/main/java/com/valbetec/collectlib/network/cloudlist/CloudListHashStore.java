package com.valbetec.collectlib.network.cloudlist;

import android.content.SharedPreferences;

import com.kingroot.common.filesystem.storage.StorageHelper;
import com.kingroot.common.framework.core.FrameworkContext;

/**
 * The hash of the rules list file (40569.dat) as it was when its rows were last saved.
 */
public class CloudListHashStore {
    private static final CloudListHashStore INSTANCE = new CloudListHashStore();

    private CloudListHashStore() {
    }

    public static CloudListHashStore getInstance() {
        return INSTANCE;
    }

    public String getSavedHash() {
        return prefs().getString("rules_hash", null);
    }

    public void saveHash(String hash) {
        prefs().edit().putString("rules_hash", hash).commit();
    }

    private static SharedPreferences prefs() {
        return StorageHelper.getPreferences(FrameworkContext.getContext(), "cloud_list");
    }
}
