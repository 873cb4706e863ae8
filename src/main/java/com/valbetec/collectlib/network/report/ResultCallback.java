/*
 * Receives whether an asynchronous upload succeeded, on the worker thread or on the caller's
 * thread when the thread could not be started.
 */
package com.valbetec.collectlib.network.report;

public interface ResultCallback {
    void onResult(boolean success);
}
