/*
 * Background task that fetches the study service interface from StudyServiceManager and stores it
 * in LoginPage.loginService, where login and register read it.
 */
package com.valbetec.westudy.main.ui.page;

import com.kingroot.common.thread.WorkerThread;
import com.valbetec.sdkcollect.studyengine.service.StudyServiceManager;
import com.valbetec.westudy.StudyRemote;

class LoginThread extends WorkerThread {
    final LoginPage page;

    LoginThread(LoginPage loginPage) {
        page = loginPage;
    }

    @Override
    public void run() {
        // The account service's interface is a StudyRemote.
        page.loginService = (StudyRemote) StudyServiceManager.getInstance().getInterface();
    }
}
