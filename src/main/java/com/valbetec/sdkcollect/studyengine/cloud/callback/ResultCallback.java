/*
 * Delivers a single success flag when a cloud operation, or a whole batch of them, finishes.
 */
package com.valbetec.sdkcollect.studyengine.cloud.callback;

/**
 * 云服务操作结果回调
 */
public interface ResultCallback {
    void onResult(boolean actionSuccess);
}
