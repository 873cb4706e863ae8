/*
 * Receives the result of ReportManager.updateItem and ignores it, so failed row updates go
 * unnoticed.
 */
package com.valbetec.westudy.report;

import com.valbetec.sdkcollect.studyengine.storage.callback.BoolCallback;

class ClearCallback implements BoolCallback {

    final ReportManager manager;

    ClearCallback(ReportManager m) {
        this.manager = m;
    }

    @Override
    public void onResult(boolean result) {

    }
}
