/*
 * Injects PageTextFetcher's selection script into the page's web view when PicButtonClickListener
 * queues it through the wrapper.
 */
package com.valbetec.westudy.main.ui.page;

import com.valbetec.westudy.main.ui.webview.pichelper.PageTextFetcher;

class LoadPicsRunnable implements Runnable {
    final PicButtonClickListener listener;

    LoadPicsRunnable(PicButtonClickListener clickListener) {
        listener = clickListener;
    }

    public void run() {
        PageTextFetcher.getInstance().injectSelectionScript(listener.page.webViewHelper);
    }
}
