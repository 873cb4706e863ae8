/*
 * Carries the one-string answer of an account call across a binder. On the receiving side,
 * onTransact unpacks a transaction and calls onResult. On the sending side, asInterface gives back
 * the stub itself in the same process, or a Proxy that sends the string through
 * StudyRemoteStub.transact.
 */
package com.valbetec.westudy;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The Stub of LoginCallback, in the form aidl gives it: pages extend it and pass it to StudyRemote;
 * the service gets it back with asInterface.
 */
public abstract class ResultCallback extends Binder implements LoginCallback {
    /**
     * Both sides must agree on this token, because writeInterfaceToken and enforceInterface
     * compare it for each onResult transaction.
     */
    private static final String DESCRIPTOR = "com.valbetec.westudy.LoginCallback";
    static final int TRANSACTION_onResult = IBinder.FIRST_CALL_TRANSACTION;

    public ResultCallback() {
        attachInterface(this, DESCRIPTOR);
    }

    public static LoginCallback asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        // A binder in the same process answers queryLocalInterface with the stub, so onResult then
        // runs directly without any parceling.
        return local instanceof LoginCallback ? (LoginCallback) local : new Proxy(binder);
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
        // The string arrives as a parcel value written by writeValue, so a null message, which
        // means success, survives the trip.
        onResult((String) data.readValue(getClass().getClassLoader()));
        reply.writeNoException();
        return true;
    }

    private static class Proxy implements LoginCallback {
        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        @Override
        public void onResult(String message) throws RemoteException {
            StudyRemoteStub.transact(remote, DESCRIPTOR, TRANSACTION_onResult, message);
        }
    }
}
