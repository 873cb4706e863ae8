/*
 * Runnable that sends a failed bridge call back to the page. It builds a JSON object with
 * sessionId, callbackId and err_msg, all as strings, and escapes it. It then loads a javascript:
 * URL that calls handleMessageFromTcs('onCallback', ...) in whichever view the wrapper's mode
 * selects.
 */
package com.valbetec.westudy.main.ui.webview;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName: ErrorCallbackTask
 * @Description: 向页面回传JS调用的错误信息
 */
class ErrorCallbackTask implements Runnable {
    final JsBridge bridge;
    final String sessionId;
    final int callbackId;
    final String errMsg;

    ErrorCallbackTask(JsBridge bridge, String sessionId, int callbackId, String errMsg) {
        this.bridge = bridge;
        this.sessionId = sessionId;
        this.callbackId = callbackId;
        this.errMsg = errMsg;
    }

    @Override
    public void run() {
        JSONObject args = new JSONObject();
        try {
            // The "" + prefix turns the int id into text and a null into the text "null", e.g.
            // callbackId 7 becomes "7".
            args.put("sessionId", "" + sessionId);
            args.put("callbackId", "" + callbackId);
            args.put("err_msg", "" + errMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Escaped for the single-quoted script string.
        String json = args.toString().replace("\\", "\\\\").replace("'", "\\'");

        // The mode picks the view; if that view is null, nothing is sent.
        if (bridge.owner.isX5Mode() && null != bridge.owner.x5WebView) {
            bridge.owner.x5WebView.loadUrl(String.format("javascript:handleMessageFromTcs('onCallback', '%s')", json));
        } else if (!bridge.owner.isX5Mode() && null != bridge.owner.webView) {
            bridge.owner.webView.loadUrl(String.format("javascript:handleMessageFromTcs('onCallback', '%s')", json));
        }
    }
}
