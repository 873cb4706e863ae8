package com.valbetec.westudy;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The Stub of ParseCallback, in the form aidl gives it: callers extend it and pass it to
 * StudyService.parse; the service gets it back with asInterface.
 */
public abstract class StudyCallback extends Binder implements ParseCallback {
    private static final String DESCRIPTOR = "com.valbetec.westudy.ParseCallback";
    static final int TRANSACTION_onResult = IBinder.FIRST_CALL_TRANSACTION;

    public StudyCallback() {
        attachInterface(this, DESCRIPTOR);
    }

    public static ParseCallback asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof ParseCallback ? (ParseCallback) local : new Proxy(binder);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != TRANSACTION_onResult) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        onResult(data.readBundle(getClass().getClassLoader()));
        reply.writeNoException();
        return true;
    }

    private static class Proxy implements ParseCallback {
        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        @Override
        public void onResult(Bundle bundle) throws RemoteException {
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeBundle(bundle);
            StudyInterfaceFactory.transact(remote, TRANSACTION_onResult, data);
        }
    }
}
