/*
 * Worker thread whose run calls the wrapper's injectJsApi after the superclass run; ViewClient
 * starts one for each finished page load.
 */
package com.valbetec.westudy.main.ui.webview;

import com.kingroot.common.thread.WorkerThread;

/**
 * @ClassName: JsApiInjectThread
 * @Description: 注入JSAPI的线程
 */
class JsApiInjectThread extends WorkerThread {
    final ViewClient owner;

    JsApiInjectThread(ViewClient owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        super.run();
        owner.owner.injectJsApi();
    }
}
