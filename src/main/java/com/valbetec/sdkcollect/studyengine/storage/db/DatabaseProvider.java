/*
 * Lazily creates one StorageDatabase on the application context, using double-checked locking. The
 * volatile field lets other threads see the fully built instance.
 */
package com.valbetec.sdkcollect.studyengine.storage.db;

import com.kingroot.common.app.MyApplication;

public class DatabaseProvider {

    private static volatile StorageDatabase instance;

    public static StorageDatabase getInstance() {
        if (instance == null) {
            synchronized (StorageDatabase.class) {
                if (instance == null) {
                    instance = new StorageDatabase(MyApplication.getContext());
                }
            }
        }

        return instance;
    }

}
