/*
 * Background task that asks the bound study service to sync everything. It does nothing when
 * StudyServiceClient has no service, and any RemoteException from the call is dropped.
 */
package com.valbetec.westudy.main.ui.page;

import android.os.RemoteException;

import com.kingroot.common.thread.WorkerThread;
import com.valbetec.sdkcollect.studyengine.service.StudyServiceClient;
import com.valbetec.westudy.StudyService;

class MainPageSyncTask extends WorkerThread {
    final MainPage page;

    MainPageSyncTask(MainPage page) {
        this.page = page;
    }

    @Override
    public void run() {
        super.run();
        try {
            if (StudyServiceClient.getInstance().getService() != null) {
                ((StudyService) StudyServiceClient.getInstance().getService()).syncAll();
            }
        } catch (RemoteException e) {
        }
    }
}
