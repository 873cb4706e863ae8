/*
 * Listener receiving the boolean outcome of storage updates, deletes and user info saves.
 */
package com.valbetec.sdkcollect.studyengine.storage.callback;

public interface BoolCallback {

    public void onResult(boolean result);

}
