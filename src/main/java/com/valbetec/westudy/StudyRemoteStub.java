/*
 * Dispatches the account service's calls over binder. On the service side, onTransact maps each
 * transaction code to one StudyRemote method; on the client side, Proxy turns each method into one
 * transaction through the shared transact helper. Every reply holds the no-exception marker
 * followed by one value, which is null for the void calls.
 */
package com.valbetec.westudy;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The Stub of StudyRemote, in the form aidl gives it: the account service's binder extends it, and
 * clients turn the bound IBinder into a StudyRemote with asInterface (the stub itself in the same
 * process, a proxy that transacts otherwise). Arguments and results travel as parcel values, a
 * callback as its binder.
 */
public abstract class StudyRemoteStub extends Binder implements StudyRemote {
    private static final String DESCRIPTOR = "com.valbetec.westudy.StudyRemote";
    /**
     * The codes run from FIRST to FIRST + 14 with no gaps. The range check in onTransact relies on
     * TRANSACTION_getUserId being the highest, so a new call needs a code above it and an updated
     * bound.
     */
    private static final int FIRST = IBinder.FIRST_CALL_TRANSACTION;
    static final int TRANSACTION_isLoggedIn = FIRST;
    static final int TRANSACTION_signUpWithPassword = FIRST + 1;
    static final int TRANSACTION_logInWithPassword = FIRST + 2;
    static final int TRANSACTION_loginWithBundle = FIRST + 3;
    static final int TRANSACTION_loginWithCode = FIRST + 4;
    static final int TRANSACTION_logout = FIRST + 5;
    static final int TRANSACTION_getObjectId = FIRST + 6;
    static final int TRANSACTION_getUsername = FIRST + 7;
    static final int TRANSACTION_getMobilePhoneNumber = FIRST + 8;
    static final int TRANSACTION_getEmail = FIRST + 9;
    static final int TRANSACTION_getSessionToken = FIRST + 10;
    /**
     * The two password calls and these three item calls share one argument shape, two strings plus
     * a callback, and onTransact routes all five through its default branch.
     */
    static final int TRANSACTION_favoriteItem = FIRST + 11;
    static final int TRANSACTION_deleteItem = FIRST + 12;
    static final int TRANSACTION_unfavoriteItem = FIRST + 13;
    static final int TRANSACTION_getUserId = FIRST + 14;

    public StudyRemoteStub() {
        attachInterface(this, DESCRIPTOR);
    }

    public static StudyRemote asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof StudyRemote ? (StudyRemote) local : new Proxy(binder);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes outside the fifteen defined ones go to Binder's own handling, which answers system
        // codes such as the interface query and returns false for unknown ones.
        if (code < FIRST || code > TRANSACTION_getUserId) {
            return super.onTransact(code, data, reply, flags);
        }
        // Rejects a parcel whose interface token differs from DESCRIPTOR before any argument is
        // read.
        data.enforceInterface(DESCRIPTOR);
        // This loader is passed to every readValue, so Parcelable arguments such as the Bundle can
        // be rebuilt.
        ClassLoader loader = getClass().getClassLoader();
        Object result = null;
        switch (code) {
            case TRANSACTION_isLoggedIn:
                result = isLoggedIn();
                break;
            case TRANSACTION_loginWithBundle:
                // Arguments are read in the order the Proxy wrote them: the value first, then the
                // callback's binder.
                loginWithBundle((Bundle) data.readValue(loader), callback(data, loader));
                break;
            case TRANSACTION_loginWithCode:
                loginWithCode((String) data.readValue(loader), callback(data, loader));
                break;
            case TRANSACTION_logout:
                logout();
                break;
            case TRANSACTION_getObjectId:
                result = getObjectId();
                break;
            case TRANSACTION_getUsername:
                result = getUsername();
                break;
            case TRANSACTION_getMobilePhoneNumber:
                result = getMobilePhoneNumber();
                break;
            case TRANSACTION_getEmail:
                result = getEmail();
                break;
            case TRANSACTION_getSessionToken:
                result = getSessionToken();
                break;
            case TRANSACTION_getUserId:
                result = getUserId();
                break;
            default:
                // Java evaluates arguments left to right, so favoriteItem(userId, cloudId, cb)
                // arrives with first = userId and second = cloudId.
                callWithTwoStrings(code, (String) data.readValue(loader), (String) data.readValue(loader), callback(data, loader));
                break;
        }
        // The marker must come before the value, because transact calls readException first and
        // only then reads the value.
        reply.writeNoException();
        // writeValue(null) still writes a type tag, so void calls also leave one readable value.
        reply.writeValue(result);
        return true;
    }

    private static LoginCallback callback(Parcel data, ClassLoader loader) {
        // The callback travels as its binder, and asInterface turns it back into a local stub or a
        // ResultCallback proxy. If no callback was sent, the value read is null and so is the
        // result.
        return ResultCallback.asInterface((IBinder) data.readValue(loader));
    }

    /** The five calls that take two strings and a callback. */
    private void callWithTwoStrings(int code, String first, String second, LoginCallback callback) throws RemoteException {
        // Only the five two-string codes reach this method, so the final else means
        // unfavoriteItem. Any new code that falls into the default branch of onTransact would also
        // land there.
        if (code == TRANSACTION_signUpWithPassword) {
            signUpWithPassword(first, second, callback);
        } else if (code == TRANSACTION_logInWithPassword) {
            logInWithPassword(first, second, callback);
        } else if (code == TRANSACTION_favoriteItem) {
            favoriteItem(first, second, callback);
        } else if (code == TRANSACTION_deleteItem) {
            deleteItem(first, second, callback);
        } else {
            unfavoriteItem(first, second, callback);
        }
    }

    /**
     * Sends one call: the interface token, then each argument as a parcel value (a callback as its
     * binder); rethrows the remote side's exception and gives back its result value.
     */
    static Object transact(IBinder remote, String descriptor, int code, Object... args) throws RemoteException {
        // Both parcels come from the pool and are recycled in finally, even when transact or
        // readException throws.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(descriptor);
            for (Object arg : args) {
                // A LoginCallback is replaced by its binder so that the receiver can rebuild it
                // with asInterface. Strings, a Bundle and nulls go as plain values.
                data.writeValue(arg instanceof IInterface ? ((IInterface) arg).asBinder() : arg);
            }
            remote.transact(code, data, reply, 0);
            // Rethrows an exception that the service wrote instead of writeNoException.
            reply.readException();
            // The dataAvail check yields null for a reply that holds no value. Replies from the
            // stub above always hold one, and it is null for void calls.
            return reply.dataAvail() > 0 ? reply.readValue(StudyRemoteStub.class.getClassLoader()) : null;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    private static class Proxy implements StudyRemote {
        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        private Object call(int code, Object... args) throws RemoteException {
            return transact(remote, DESCRIPTOR, code, args);
        }

        @Override
        public boolean isLoggedIn() throws RemoteException {
            // A null result counts as not logged in, because Boolean.TRUE.equals(null) is false.
            return Boolean.TRUE.equals(call(TRANSACTION_isLoggedIn));
        }

        @Override
        public void signUpWithPassword(String username, String password, LoginCallback callback) throws RemoteException {
            call(TRANSACTION_signUpWithPassword, username, password, callback);
        }

        @Override
        public void logInWithPassword(String username, String password, LoginCallback callback) throws RemoteException {
            call(TRANSACTION_logInWithPassword, username, password, callback);
        }

        @Override
        public void loginWithBundle(Bundle bundle, LoginCallback callback) throws RemoteException {
            call(TRANSACTION_loginWithBundle, bundle, callback);
        }

        @Override
        public void loginWithCode(String code, LoginCallback callback) throws RemoteException {
            call(TRANSACTION_loginWithCode, code, callback);
        }

        @Override
        public void logout() throws RemoteException {
            call(TRANSACTION_logout);
        }

        @Override
        public String getObjectId() throws RemoteException {
            // The cast holds because the matching case in onTransact writes a String or null.
            return (String) call(TRANSACTION_getObjectId);
        }

        @Override
        public String getUsername() throws RemoteException {
            return (String) call(TRANSACTION_getUsername);
        }

        @Override
        public String getMobilePhoneNumber() throws RemoteException {
            return (String) call(TRANSACTION_getMobilePhoneNumber);
        }

        @Override
        public String getEmail() throws RemoteException {
            return (String) call(TRANSACTION_getEmail);
        }

        @Override
        public String getSessionToken() throws RemoteException {
            return (String) call(TRANSACTION_getSessionToken);
        }

        @Override
        public void favoriteItem(String userId, String cloudId, LoginCallback callback) throws RemoteException {
            call(TRANSACTION_favoriteItem, userId, cloudId, callback);
        }

        @Override
        public void deleteItem(String userId, String cloudId, LoginCallback callback) throws RemoteException {
            call(TRANSACTION_deleteItem, userId, cloudId, callback);
        }

        @Override
        public void unfavoriteItem(String userId, String cloudId, LoginCallback callback) throws RemoteException {
            call(TRANSACTION_unfavoriteItem, userId, cloudId, callback);
        }

        @Override
        public String getUserId() throws RemoteException {
            return (String) call(TRANSACTION_getUserId);
        }
    }
}
