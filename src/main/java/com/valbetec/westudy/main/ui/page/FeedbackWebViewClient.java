package com.valbetec.westudy.main.ui.page;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.valbetec.collectlib.baseui.BaseActivityPage;
import com.valbetec.westudy.main.ui.webview.ScriptLoader;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Web view client of NewsBrowsePage, which injects the page script when a page finishes, and of
 * FeedbackWebPage, which does not.
 */
class FeedbackWebViewClient extends WebViewClient {
    final BaseActivityPage page;
    final boolean injectScript;

    /** For NewsBrowsePage. */
    FeedbackWebViewClient(BaseActivityPage page) {
        this.page = page;
        this.injectScript = true;
    }

    FeedbackWebViewClient(FeedbackWebPage page) {
        this.page = page;
        this.injectScript = false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        // The first loaded resource lifts the image block set in NewsBrowsePage.
        super.onLoadResource(view, url);
        view.getSettings().setBlockNetworkImage(false);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Once the page finishes, images are switched on again; for the news page JavaScript too,
        // and the script is injected once more.
        view.getSettings().setBlockNetworkImage(false);
        if (injectScript) {
            view.getSettings().setJavaScriptEnabled(true);
            ScriptLoader.getInstance().inject(view);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean ret = false;
        // Every non-empty url loads in this same WebView. An empty url returns false and is left
        // to the WebView.
        if (!TextUtils.isEmpty(url)) {
            view.loadUrl(url);
            ret = true;
        }
        return ret;
    }
}
