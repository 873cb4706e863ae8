/*
 * Progress listener that LongPicture.load installs before Lollipop. At 100 percent it injects the
 * content every time, but it reveals the view only after waitingForLoad is cleared.
 */
package com.valbetec.westudy.main.ui.webview.pichelper;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class LegacyLoadProgressClient extends WebChromeClient {
    final String appName;
    final String content;
    final LongPicture picture;

    LegacyLoadProgressClient(LongPicture picture, String content, String appName) {
        this.picture = picture;
        this.content = content;
        this.appName = appName;
    }

    @Override
    public void onProgressChanged(WebView webView, int progress) {
        if (progress == 100) {
            this.picture.showContent(this.content, this.appName);
            // On the first completion the flag is still true, so showContent schedules a
            // ReloadRunnable. The completion of that reload then shows the view.
            if (!this.picture.waitingForLoad) {
                webView.setVisibility(View.VISIBLE);
            }
        }
    }
}
