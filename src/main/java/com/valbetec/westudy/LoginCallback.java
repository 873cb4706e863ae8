package com.valbetec.westudy;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The answer of an account call: null on success, else the error message.
 */
public interface LoginCallback extends IInterface {
    void onResult(String message) throws RemoteException;
}
