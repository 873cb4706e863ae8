package com.valbetec.westudy.main.ui.page;

import android.os.RemoteException;

import com.kingroot.common.thread.ThreadTask;
import com.valbetec.sdkcollect.studyengine.service.StudyServiceClient;
import com.valbetec.westudy.StudyService;

/**
 * Asks the study service to sync. If the service is not available, it does nothing.
 */
class MainPageSyncTask extends ThreadTask {
    final MainPage page;

    MainPageSyncTask(MainPage page) {
        this.page = page;
    }

    @Override
    public void run() {
        super.run();
        try {
            // The interface is checked before the cast, so a null service skips the sync.
            if (StudyServiceClient.getInstance().getStudyInterface() != null) {
                ((StudyService) StudyServiceClient.getInstance().getStudyInterface()).syncAll();
            }
        } catch (RemoteException e) {
        }
    }
}
