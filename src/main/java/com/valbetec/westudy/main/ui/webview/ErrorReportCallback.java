/*
 * Records whether an asynchronous error report succeeded, keyed by error code and the page item's
 * URL, so PageWebViewClient's hasReportedError check can consult it later.
 */
package com.valbetec.westudy.main.ui.webview;

import com.valbetec.collectlib.settings.LikeManager;
import com.valbetec.collectlib.network.report.ResultCallback;

class ErrorReportCallback implements ResultCallback {
    final PageWebViewClient client;
    final int errorCode;

    ErrorReportCallback(PageWebViewClient client, int errorCode) {
        this.client = client;
        this.errorCode = errorCode;
    }

    @Override
    public void onResult(boolean success) {
        LikeManager.getInstance().setReportedError(this.errorCode, this.client.host.dataItem.mUrl, success);
    }
}
