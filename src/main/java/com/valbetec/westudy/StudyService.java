package com.valbetec.westudy;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The parse service's binder interface (StudyParseService). parse reads a ParseParam from the
 * bundle under keyIn and answers through the callback with the ParseResult under keyOut.
 */
public interface StudyService extends IInterface {
    void parse(String keyIn, String keyOut, Bundle bundle, ParseCallback callback) throws RemoteException;

    /** Re-parses the URLs whose parse never finished. */
    void syncAll() throws RemoteException;
}
