/*
 * Connects to the account service on behalf of BaseServiceManager. It supplies the intent that
 * starts AccountService, turns a returned binder into a StudyRemote, and offers the in-process
 * AccountService binder as the local interface. StudyRemoteClient reaches the resulting interface
 * through getInstance.
 */
package com.valbetec.sdkcollect.studyengine.service;

import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;

import com.kingroot.common.framework.core.FrameworkContext;
import com.kingroot.common.framework.service.manager.BaseServiceManager;
import com.valbetec.westudy.StudyRemote;
import com.valbetec.westudy.StudyRemoteStub;

public class StudyServiceManager extends BaseServiceManager {

    @Override
    protected IInterface toInterface(IBinder iBinder) {
        return toStudyInterface(iBinder);
    }

    @Override
    protected IInterface getLocalInterface() {
        return getBinderImpl();
    }

    /**
     * Package-private; ServiceHolder creates the instance that getInstance returns.
     */
    StudyServiceManager() {
    }

    public static StudyServiceManager getInstance() {
        return ServiceHolder.INSTANCE;
    }

    @Override
    protected int getProcessType() {
        return 2;
    }

    protected StudyRemote getBinderImpl() {
        return AccountService.getAccountBinder();
    }

    protected StudyRemote toStudyInterface(IBinder iBinder) {
        return StudyRemoteStub.asInterface(iBinder);
    }

    @Override
    protected Intent getServiceIntent() {
        return new Intent(FrameworkContext.getContext(), AccountService.class);
    }
}
