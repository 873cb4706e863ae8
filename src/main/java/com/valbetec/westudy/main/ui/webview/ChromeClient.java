/*
 * Turns JavaScript confirm dialogs from the native WebView into bridge calls when the message
 * starts with "#js_invoke#". The rest of such a message is parsed as JSON for sessionId,
 * callbackId, funcName and paramStr. These are handed to the owner's JsBridge, and the dialog is
 * confirmed without being shown. Any other confirm message, including a null one, goes to the
 * default WebChromeClient handling.
 */
package com.valbetec.westudy.main.ui.webview;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName: ChromeClient
 * @Description: 本地WebView的ChromeClient，处理页面发起的JS-API调用
 */
class ChromeClient extends WebChromeClient {
    /**
     * Wrapper whose jsBridge receives the decoded calls; it is set once in the constructor.
     */
    final WebViewWrapper owner;

    ChromeClient(WebViewWrapper owner) {
        super();
        this.owner = owner;
    }
    @Override
    public void onReceivedTitle(WebView webview, String title) {
        super.onReceivedTitle(webview, title);
    }
    @Override
    public void onProgressChanged(WebView webview, int progress) {
        super.onProgressChanged(webview, progress);
    }
    @Override
    public boolean onJsConfirm(WebView webview, String url, String message, JsResult jsresult) {
        // Stays true for bridge messages, which tells the WebView the dialog was handled so none
        // appears; only other messages take the superclass result.
        boolean result = true;
        // Single-pass loop, so each case can leave with break and reach the one return.
        do {
            if (null == message) {
                result = super.onJsConfirm(webview, url, message, jsresult);
                break;
            }

            String funcName = null;
            final String prefixJsInvoke = "#js_invoke#";
            if (!message.startsWith(prefixJsInvoke)) {
                result = super.onJsConfirm(webview, url, message, jsresult);
                break;
            }

            String sessionId = null;
            int callbackId = 0;
            String paramStr = null;
            String jsonParams = message.substring(prefixJsInvoke.length());
            // Keys are read in order, so a parse failure keeps the values read so far and leaves
            // the rest null or 0. The call is still forwarded, and JsBridge answers a null
            // funcName with an error callback.
            try {
                JSONObject argsObj = new JSONObject(jsonParams);
                sessionId = argsObj.getString("sessionId");
                callbackId = argsObj.getInt("callbackId");
                funcName = argsObj.getString("funcName");
                paramStr = argsObj.getString("paramStr");
            } catch (JSONException e) {
            }

            if (null != owner.jsBridge) {
                owner.jsBridge.handleJsInvoke(sessionId, callbackId, funcName, paramStr);
            }

            // Confirming settles the page's pending confirm() call with true.
            if (null != jsresult) {
                jsresult.confirm();
            }
        } while (false);

        return result;
    }
}
