/*
 * Stand-in for the kingroot device helpers (com.kingroot.common.utils.system), which no registry
 * serves: the device id is the ANDROID_ID, else a random id made once and kept.
 */
package com.kingroot.common.utils.system;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import com.kingroot.common.filesystem.storage.StorageHelper;

import java.util.UUID;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static synchronized String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        SharedPreferences preferences = StorageHelper.getPreferences(context, "device");
        id = preferences.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("device_id", id).commit();
        }
        return id;
    }
}
