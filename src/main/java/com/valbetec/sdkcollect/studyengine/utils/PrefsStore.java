/*
 * Wraps the preference file "kr_p", obtained through the storage helper with the framework
 * context, as one process-wide string store reached through getInstance.
 */
package com.valbetec.sdkcollect.studyengine.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.kingroot.common.filesystem.storage.StorageHelper;
import com.kingroot.common.framework.core.FrameworkContext;

import java.util.Map;

/**
 * 简单的偏好存储
 */
public class PrefsStore {

    private SharedPreferences prefs;

    PrefsStore(){
        Context context = FrameworkContext.getContext();
        prefs = StorageHelper.getPreferences(context, "kr_p");
    }

    public static PrefsStore getInstance(){
        return PrefsStoreHolder.instance;
    }

    public void putValue(@NonNull String key, String value){
        // commit writes synchronously, so the call blocks until the value is stored.
        prefs.edit().putString(key, value).commit();
    }

    public String getValue(@NonNull String key){
        // Returns null when the key is absent.
        return prefs.getString(key, null);
    }

    public void removeValue(@NonNull String key){
        prefs.edit().remove(key).commit();
    }

    /**
     * The cast is unchecked, so a non-string value in this file surfaces only as a
     * ClassCastException when a caller reads it as a String.
     */
    public Map<String, String> getAllValues(){
        //noinspection unchecked
        return (Map<String, String>) prefs.getAll();
    }
}
