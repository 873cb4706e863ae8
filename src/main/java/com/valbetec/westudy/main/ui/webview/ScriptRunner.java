/*
 * Runnable holding a decrypted JS-API script, posted by injectJsApi. When it runs, it injects the
 * script through injectScriptX5 or injectScript, chosen by the wrapper's mode at that moment.
 */
package com.valbetec.westudy.main.ui.webview;

/**
 * @ClassName: ScriptRunner
 * @Description: 将解密后的JS-API脚本注入当前内核的webView
 */
class ScriptRunner implements Runnable {
    final WebViewWrapper owner;
    final String script;

    ScriptRunner(WebViewWrapper owner, String script) {
        this.owner = owner;
        this.script = script;
    }

    @Override
    public void run() {
        if (owner.isX5Mode()) {
            owner.injectScriptX5(script);
        } else {
            owner.injectScript(script);
        }
    }
}
