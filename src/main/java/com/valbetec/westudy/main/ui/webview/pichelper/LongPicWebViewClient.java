/*
 * Keeps the long-picture web view on its loaded page and passes every resource URL it loads to
 * LongPicture, which keeps only the image ones.
 */
package com.valbetec.westudy.main.ui.webview.pichelper;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class LongPicWebViewClient extends WebViewClient {
    final LongPicture picture;

    LongPicWebViewClient(LongPicture picture) {
        this.picture = picture;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Returning true blocks every navigation away from the current page.
        return true;
    }

    @Override
    public void onLoadResource(WebView webView, String url) {
        this.picture.addImageUrl(url);
        super.onLoadResource(webView, url);
    }
}
