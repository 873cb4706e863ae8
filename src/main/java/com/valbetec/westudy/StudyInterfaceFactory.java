package com.valbetec.westudy;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The Stub of StudyService, in the form aidl gives it: the service extends it, and clients turn
 * the bound IBinder into a StudyService with asInterface (the stub itself in the same process, a
 * proxy that transacts otherwise).
 */
public abstract class StudyInterfaceFactory extends Binder implements StudyService {
    private static final String DESCRIPTOR = "com.valbetec.westudy.StudyService";
    static final int TRANSACTION_parse = IBinder.FIRST_CALL_TRANSACTION;
    static final int TRANSACTION_syncAll = IBinder.FIRST_CALL_TRANSACTION + 1;

    public StudyInterfaceFactory() {
        attachInterface(this, DESCRIPTOR);
    }

    public static StudyService asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof StudyService ? (StudyService) local : new Proxy(binder);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != TRANSACTION_parse && code != TRANSACTION_syncAll) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        if (code == TRANSACTION_parse) {
            parse(data.readString(), data.readString(), data.readBundle(getClass().getClassLoader()),
                    StudyCallback.asInterface(data.readStrongBinder()));
        } else {
            syncAll();
        }
        reply.writeNoException();
        return true;
    }

    private static class Proxy implements StudyService {
        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        @Override
        public void parse(String keyIn, String keyOut, Bundle bundle, ParseCallback callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeString(keyIn);
            data.writeString(keyOut);
            data.writeBundle(bundle);
            data.writeStrongBinder(callback != null ? callback.asBinder() : null);
            transact(remote, TRANSACTION_parse, data);
        }

        @Override
        public void syncAll() throws RemoteException {
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken(DESCRIPTOR);
            transact(remote, TRANSACTION_syncAll, data);
        }
    }

    /** Sends the call, rethrows the remote side's exception and recycles both parcels. */
    static void transact(IBinder remote, int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
