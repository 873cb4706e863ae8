package com.valbetec.westudy.main.ui.webview;

import android.os.Build;
import android.text.TextUtils;

/**
 * Runs the page scripts of a shown article, in either kind of web view: the source's own rule
 * script (cloud parse rule 6) and, on a page shown as the site serves it (not parsed), a cleanup
 * that hides what floats over the article (app banners, fixed bars).
 */
public class ScriptLoader {
    private static final ScriptLoader instance = new ScriptLoader();

    static final String CLEANUP_SCRIPT = "(function(){var all=document.body.getElementsByTagName('*');"
            + "for(var i=0;i<all.length;i++){if(window.getComputedStyle(all[i]).position=='fixed'){all[i].style.display='none';}}})()";

    private ScriptLoader() {
    }

    public static ScriptLoader getInstance() {
        return instance;
    }

    /** A news page as the site serves it. */
    public void inject(com.tencent.smtt.sdk.WebView webView) {
        inject(webView, null, true);
    }

    public void inject(com.tencent.smtt.sdk.WebView webView, String rule, boolean rawPage) {
        if (rawPage) {
            webView.evaluateJavascript(CLEANUP_SCRIPT, null);
        }
        if (!TextUtils.isEmpty(rule)) {
            webView.evaluateJavascript(rule, null);
        }
    }

    public void inject(android.webkit.WebView webView, String rule, boolean rawPage) {
        if (rawPage) {
            run(webView, CLEANUP_SCRIPT);
        }
        if (!TextUtils.isEmpty(rule)) {
            run(webView, rule);
        }
    }

    static void run(android.webkit.WebView webView, String script) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(script, null);
        } else {
            webView.loadUrl("javascript:" + script);
        }
    }
}
