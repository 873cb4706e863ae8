package com.valbetec.westudy;

import android.os.Binder;
import android.os.IBinder;

/**
 * The Stub of StudyService: the service's binder extends it, and a client turns the IBinder it
 * gets back into the StudyService with asInterface. The service runs in the app's own process
 * (the manifest gives it none of its own), so that binder is always the stub itself.
 */
public abstract class StudyInterfaceFactory extends Binder implements StudyService {
    private static final String DESCRIPTOR = "com.valbetec.westudy.StudyService";

    public StudyInterfaceFactory() {
        attachInterface(this, DESCRIPTOR);
    }

    public static StudyService asInterface(IBinder binder) {
        return binder != null ? (StudyService) binder.queryLocalInterface(DESCRIPTOR) : null;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
