package com.valbetec.westudy.main.ui.webview;

import com.kingroot.common.utils.app.AppContext;
import com.valbetec.mz.R;

/**
 * Scripts every article page gets, in either kind of web view: pictures open the image browser
 * through the JS bridge (common script), and a tip at the end tells that selected text makes a
 * long picture (append script, element #appendLPT, which the long picture's text fetch removes).
 */
public class PageScriptInjector {
    private static final PageScriptInjector instance = new PageScriptInjector();

    static final String COMMON_SCRIPT = "(function(){var imgs=document.getElementsByTagName('img');"
            + "for(var i=0;i<imgs.length;i++){imgs[i].onclick=function(){"
            + "if(window.TcsJSBridge){TcsJSBridge.invoke('openImage',{src:this.src});}};}})()";

    private PageScriptInjector() {
    }

    public static PageScriptInjector getInstance() {
        return instance;
    }

    private static String appendScript() {
        return "(function(){if(document.getElementById('appendLPT')){return;}var tip=document.createElement('p');"
                + "tip.id='appendLPT';tip.className='appname';tip.innerText='"
                + AppContext.getResources().getString(R.string.long_pic_tip) + "';document.body.appendChild(tip);})()";
    }

    public void injectCommonScript(android.webkit.WebView webView) {
        ScriptLoader.run(webView, COMMON_SCRIPT);
    }

    public void injectCommonScript(com.tencent.smtt.sdk.WebView webView) {
        webView.evaluateJavascript(COMMON_SCRIPT, null);
    }

    public void injectAppendScript(android.webkit.WebView webView) {
        ScriptLoader.run(webView, appendScript());
    }

    public void injectAppendScript(com.tencent.smtt.sdk.WebView webView) {
        webView.evaluateJavascript(appendScript(), null);
    }
}
