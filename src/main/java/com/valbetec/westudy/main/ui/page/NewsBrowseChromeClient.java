/*
 * Keeps the news page's progress bar in step with page loading and reinjects the page script on
 * every progress update. Progress below 10 is shown as 10. At 100 the bar is filled, and message 0
 * asks the page to hide it.
 */
package com.valbetec.westudy.main.ui.page;

import android.view.View;

import com.valbetec.westudy.main.ui.webview.ScriptLoader;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

class NewsBrowseChromeClient extends WebChromeClient {
    final NewsBrowsePage page;

    NewsBrowseChromeClient(NewsBrowsePage page) {
        this.page = page;
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) {
            page.progressBar.setProgress(100);
            // The page's handler hides the bar when it processes message 0, after this method has
            // also set the bar to 100.
            page.getHandler().obtainMessage(0).sendToTarget();
        } else {
            if (page.progressBar.getVisibility() == View.GONE) {
                page.progressBar.setVisibility(View.VISIBLE);
            }
        }
        if (newProgress < 10) {
            // For example, a report of 3 becomes 10, so the bar never shows less than a tenth;
            // super also receives the clamped value.
            newProgress = 10;
        }
        page.progressBar.setProgress(newProgress);
        // inject runs on every callback, including the final one at 100.
        ScriptLoader.getInstance().inject(view);
        super.onProgressChanged(view, newProgress);
    }
}
