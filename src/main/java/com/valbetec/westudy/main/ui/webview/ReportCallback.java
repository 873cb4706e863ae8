/*
 * When an asynchronous error report finishes, records in LikeManager whether it succeeded for this
 * error code and the page URL from the wrapper's DataItem; ViewClient checks hasReportedError
 * before reporting.
 */
package com.valbetec.westudy.main.ui.webview;

import com.valbetec.collectlib.settings.LikeManager;
import com.valbetec.collectlib.network.report.ResultCallback;

/**
 * @ClassName: ReportCallback
 * @Description: 上报回调
 */
class ReportCallback implements ResultCallback {
    final ViewClient owner;
    final int errorCode;

    ReportCallback(ViewClient owner, int errorCode) {
        this.owner = owner;
        this.errorCode = errorCode;
    }

    @Override
    public void onResult(boolean success) {
        LikeManager.getInstance().setReportedError(errorCode, owner.owner.dataItem.mUrl, success);
    }
}
