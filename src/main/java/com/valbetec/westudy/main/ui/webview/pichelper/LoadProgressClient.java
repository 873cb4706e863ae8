/*
 * Progress listener that LongPicture.load installs on Lollipop and later. It injects the content
 * once, on the first completion while waitingForLoad is set, and clears the flag first so later
 * completions do nothing.
 */
package com.valbetec.westudy.main.ui.webview.pichelper;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class LoadProgressClient extends WebChromeClient {
    final String appName;
    final String content;
    final LongPicture picture;

    LoadProgressClient(LongPicture picture, String content, String appName) {
        this.picture = picture;
        this.content = content;
        this.appName = appName;
    }

    @Override
    public void onProgressChanged(WebView webView, int progress) {
        if (progress == 100 && this.picture.waitingForLoad) {
            this.picture.waitingForLoad = false;
            this.picture.showContent(this.content, this.appName);
        }
    }
}
