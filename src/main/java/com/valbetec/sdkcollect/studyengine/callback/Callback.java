/*
 * Base callback contract with a single completion hook, onFinish.
 */
package com.valbetec.sdkcollect.studyengine.callback;

/**
 * 回调的基础接口
 */
public interface Callback
{
    void onFinish();
}
