/*
 * Supplies the StudyService hooks that ServiceClientBase needs: a local interface from
 * StudyParseService, a wrapper that turns a bound IBinder into a StudyService through
 * StudyInterfaceFactory, and an Intent aimed at StudyParseService. getInstance returns the
 * instance held in ParseServiceHolder.INSTANCE.
 */
package com.valbetec.sdkcollect.studyengine.service;

import android.content.Intent;
import android.os.IBinder;

import com.kingroot.common.framework.core.FrameworkContext;
import com.kingroot.common.framework.service.client.ServiceClientBase;
import com.valbetec.westudy.StudyInterfaceFactory;
import com.valbetec.westudy.StudyService;

public class StudyServiceClient extends ServiceClientBase<StudyService>
{
    /**
     * The constructor is package-private, so code outside this package gets the client through
     * getInstance.
     */
    StudyServiceClient()
    {

    }

    public static StudyServiceClient getInstance()
    {
        return ParseServiceHolder.INSTANCE;
    }

    @Override
    protected StudyService createInterface()
    {
        return createStudyInterface();
    }

    @Override
    protected int getServiceType()
    {
        return 2;
    }

    protected StudyService createStudyInterface()
    {
        return StudyParseService.getStudyBinder();
    }

    protected StudyService wrapBinder(IBinder binder)
    {
        return StudyInterfaceFactory.asInterface(binder);
    }

    @Override
    protected StudyService bindInterface(IBinder binder)
    {
        return wrapBinder(binder);
    }

    @Override
    protected Intent createServiceIntent()
    {
        return new Intent(FrameworkContext.getContext(), StudyParseService.class);
    }

}
