package com.valbetec.sdkcollect.studyengine.storage.callback;

/**
 * Three-valued result for item inserts, so that a duplicate can be told apart from a failure.
 */
public interface CodeCallback {

    // 0 on success, -1 on database error, 1 if the item already exists
    public void onResult(int code);

}
