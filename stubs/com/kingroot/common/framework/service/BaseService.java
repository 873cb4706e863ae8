/*
 * Stand-in for the kingroot service base (com.kingroot.common.framework.service), which no
 * registry serves: a long-lived started service that hands its creation and each start's intent
 * to its hooks.
 */
package com.kingroot.common.framework.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class BaseService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        onInitialize(this);
    }

    /** Runs once, when the service is created. */
    protected void onInitialize(Context context) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onHandleIntent(intent);
        return START_STICKY;
    }

    /** Runs on the main thread for each start; the intent is null after a restart. */
    protected void onHandleIntent(Intent intent) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
