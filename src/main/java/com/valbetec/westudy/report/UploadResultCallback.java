/*
 * Finishes a report upload. On success it saves the report time and updates each uploaded row; a
 * failed upload changes nothing, so the next due reportPending queries the rows again.
 */
package com.valbetec.westudy.report;

import com.valbetec.collectlib.settings.LikeManager;
import com.valbetec.sdkcollect.studyengine.storage.DataItem;

import kingcom.module.network.shark.callback.UploadCallback;

import java.util.List;

class UploadResultCallback implements UploadCallback {

    final ReportUploadCallback uploadCallback;
    final List items;

    UploadResultCallback(ReportUploadCallback cb, List data) {
        this.uploadCallback = cb;
        this.items = data;
    }

    @Override
    public void onUploaded(boolean result) {
        if (result) {
            LikeManager.getInstance().setLastReportTime(System.currentTimeMillis());
            //更新本地数据结构
            for (Object obj : items) {
                DataItem item = (DataItem) obj;
                // Sets the cloud id to a fixed marker and isUploaded to 1, keeping the user id and
                // create time.
                uploadCallback.manager.updateItem(item, null, "localuserreported", 1, 0L);
            }
        }
    }
}
