/*
 * Clears LongPicture's pending-load flag and reloads its web view, so the reload's completion
 * reveals the view without scheduling another reload.
 */
package com.valbetec.westudy.main.ui.webview.pichelper;

class ReloadRunnable implements Runnable {
    final LongPicture picture;

    ReloadRunnable(LongPicture picture) {
        this.picture = picture;
    }

    @Override
    public void run() {
        this.picture.waitingForLoad = false;
        this.picture.webView.reload();
    }
}
