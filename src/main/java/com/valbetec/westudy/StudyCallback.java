package com.valbetec.westudy;

import android.os.Binder;
import android.os.IBinder;

/**
 * The Stub of ParseCallback: callers extend it and pass it to StudyService.parse, which answers
 * in the same process (see StudyInterfaceFactory).
 */
public abstract class StudyCallback extends Binder implements ParseCallback {

    @Override
    public IBinder asBinder() {
        return this;
    }
}
