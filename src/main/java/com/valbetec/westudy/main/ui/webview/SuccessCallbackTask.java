/*
 * Runnable that sends a completed bridge call's result to the page. sessionId, callbackId, err_msg
 * "ok" and ret go into a JSON object, all as strings. The object is escaped and passed to
 * handleMessageFromTcs('onCallback', ...) through a javascript: URL in the active view.
 */
package com.valbetec.westudy.main.ui.webview;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName: SuccessCallbackTask
 * @Description: 向页面回传成功的JS调用结果
 */
class SuccessCallbackTask implements Runnable {
    final JsBridge bridge;
    final String sessionId;
    final int callbackId;
    final Object retValue;

    SuccessCallbackTask(JsBridge bridge, String sessionId, int callbackId, Object retValue) {
        this.bridge = bridge;
        this.sessionId = sessionId;
        this.callbackId = callbackId;
        this.retValue = retValue;
    }

    @Override
    public void run() {
        JSONObject args = new JSONObject();
        try {
            args.put("sessionId", "" + sessionId);
            args.put("callbackId", "" + callbackId);
            args.put("err_msg", "ok");
            // ret is always text: Boolean true becomes "true", clipboard code 0 becomes "0", and a
            // null value becomes "null".
            args.put("ret", "" + retValue);
        } catch (JSONException e) {
        }
        // Escaped for the single-quoted script string.
        String json = args.toString().replace("\\", "\\\\").replace("'", "\\'");

        // As in the error task, nothing is sent if the view for the current mode is null.
        if (bridge.owner.isX5Mode() && null != bridge.owner.x5WebView) {
            bridge.owner.x5WebView.loadUrl(String.format("javascript:handleMessageFromTcs('onCallback', '%s')", json));
        } else if (!bridge.owner.isX5Mode() && null != bridge.owner.webView) {
            bridge.owner.webView.loadUrl(String.format("javascript:handleMessageFromTcs('onCallback', '%s')", json));
        }
    }
}
