package com.valbetec.westudy;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The answer of StudyService.parse: a bundle holding the ParseResult under the caller's keyOut.
 */
public interface ParseCallback extends IInterface {
    void onResult(Bundle bundle) throws RemoteException;
}
