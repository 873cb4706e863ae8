package com.valbetec.sdkcollect.studyengine.service;

import android.content.Intent;
import android.os.IBinder;

import com.kingroot.common.framework.service.BaseBinderService;
import com.valbetec.westudy.StudyRemote;

/**
 * The account service: its binder (AccountLoginStub) does the sign-ins and the cloud marks. One
 * binder per process, the same for in-process callers and bound clients.
 */
public class AccountService extends BaseBinderService {

    private static final AccountLoginStub binder = new AccountLoginStub();

    @Override
    protected IBinder getServiceBinder(Intent intent) {
        return binder;
    }

    public static StudyRemote getAccountBinder() {
        return binder;
    }
}
