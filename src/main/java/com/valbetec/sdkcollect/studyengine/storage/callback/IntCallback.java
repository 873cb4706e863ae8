/*
 * Single-method listener that receives one int result from an operation.
 */
package com.valbetec.sdkcollect.studyengine.storage.callback;

public interface IntCallback {

    public void onResult(int result);

}
