package com.valbetec.westudy.main.image;

/**
 *
 * 保存回调
 *
 */
public interface SaveCallback {
    /**
     * Both methods are called on the saving thread, not the main thread.
     */
    void onSaved();//保存成功
    void onError();//保存失败
}
