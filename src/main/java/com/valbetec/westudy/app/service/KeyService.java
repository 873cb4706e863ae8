/*
 * Hands each incoming intent to one shared SyncThread, passing the kc_key extra as the only
 * parameter when present and an empty list otherwise.
 */
package com.valbetec.westudy.app.service;

import android.content.Intent;

import com.kingroot.common.framework.service.BaseService;
import com.kingroot.common.thread.WorkerThread;

import java.util.ArrayList;
import java.util.List;

public class KeyService extends BaseService {
    /**
     * Static, so every KeyService call feeds the same worker.
     */
    private static WorkerThread syncThread = new SyncThread();
    @Override
    protected void onHandleIntent(Intent intent) {
        super.onHandleIntent(intent);
        List params = new ArrayList();
        if (intent != null)
            if (intent.getStringExtra("kc_key") != null){
                params.add(intent.getStringExtra("kc_key"));
            }
        syncThread.startThread(params, true);
    }

}
