/*
 * Chrome client for the X5 web view. It injects the parse script once loading passes 10 percent,
 * and it turns specially prefixed JavaScript confirm dialogs into bridge calls. A page calls
 * confirm with "#js_invoke#" followed by JSON. The payload is parsed and handed to the host's
 * jsBridge, and the dialog is confirmed without being shown.
 */
package com.valbetec.westudy.main.ui.webview;

import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONException;
import org.json.JSONObject;

class JsInvokeChromeClient extends WebChromeClient {
    final WebViewWrapper host;

    JsInvokeChromeClient(WebViewWrapper host) {
        this.host = host;
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
    }

    @Override
    public void onProgressChanged(WebView webView, int progress) {
        // Runs on every progress update above 10, so injection can fire several times per load,
        // and PageWebViewClient.onPageFinished injects again.
        if (progress > 10) {
            ScriptLoader.getInstance().inject(webView, this.host.parseRule, this.host.isCodec3);
        }
        super.onProgressChanged(webView, progress);
    }

    @Override
    public boolean onJsConfirm(WebView webView, String url, String message, JsResult jsResult) {
        if (message == null) {
            return super.onJsConfirm(webView, url, message, jsResult);
        }
        // Confirm messages prefixed with #js_invoke# carry a bridge call encoded as JSON.
        if (!message.startsWith("#js_invoke#")) {
            return super.onJsConfirm(webView, url, message, jsResult);
        }
        String payload = message.substring("#js_invoke#".length());
        String sessionId = null;
        int callbackId = 0;
        String funcName = null;
        String paramStr = null;
        // A missing or mistyped key stops parsing at that key. Fields read before it keep their
        // values and later ones stay null or 0, yet the bridge call below is still made.
        try {
            JSONObject json = new JSONObject(payload);
            sessionId = json.getString("sessionId");
            callbackId = json.getInt("callbackId");
            funcName = json.getString("funcName");
            paramStr = json.getString("paramStr");
        } catch (JSONException e) {
        }
        if (this.host.jsBridge != null) {
            this.host.jsBridge.handleJsInvoke(sessionId, callbackId, funcName, paramStr);
        }
        if (jsResult != null) {
            jsResult.confirm();
        }
        // Returning true marks the confirm as handled here, so the web view shows no dialog.
        return true;
    }
}
