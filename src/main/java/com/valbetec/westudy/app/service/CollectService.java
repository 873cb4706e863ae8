/*
 * Starts the collection runner on request. startWithFlag puts a process_flag extra into an intent
 * for this service, and onHandleIntent starts CollectRunner only when that flag is 1. start() is
 * the usual entry and sends flag 1.
 */
package com.valbetec.westudy.app.service;

import android.content.Context;
import android.content.Intent;

import com.kingroot.common.app.MyApplication;
import com.kingroot.common.framework.core.FrameworkContext;
import com.kingroot.common.framework.service.BaseService;
import com.valbetec.collectlib.service.CollectRunner;

public class CollectService extends BaseService {

    @Override
    protected void onInitialize(Context context) {
        super.onInitialize(context);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        super.onHandleIntent(intent);

        if (intent == null)
            return;

        // A missing extra reads as 0, which, like any value other than 1, is ignored.
        int processFlag = intent.getIntExtra("process_flag", 0);

        if (processFlag == 1) {
            startCollect();
        }

    }

    private void startCollect() {
        FrameworkContext.startService(CollectRunner.class);
    }

    public static void startWithFlag(int flag) {
        try {
            Context context = MyApplication.getContext();
            Intent intent = new Intent(context, CollectService.class);
            intent.putExtra("process_flag", flag);
            // Any Throwable, including one from getting the application context, is dropped, so
            // callers get no sign of failure.
            FrameworkContext.startService(intent);
        } catch (Throwable e) {

        }
    }

    public static void start() {
        startWithFlag(1);
    }
}
