/*
 * Takes the rows reportPending queried, builds records through the manager and uploads them. It
 * hands the same item list to UploadResultCallback so the uploaded rows can be marked.
 */
package com.valbetec.westudy.report;

import JceStruct.MMGRReport.ReportRecord;

import com.valbetec.collectlib.network.upload.RecordUploader;
import com.valbetec.sdkcollect.studyengine.storage.DataItem;
import com.valbetec.sdkcollect.studyengine.storage.callback.ListCallback;

import java.util.ArrayList;
import java.util.List;

class ReportUploadCallback implements ListCallback {

    final ReportManager manager;

    ReportUploadCallback(ReportManager m) {
        this.manager = m;
    }

    @Override
    public void onResult(List<DataItem> data) {
        // A null or empty result uploads nothing and leaves the report time unchanged.
        if (data == null || data.isEmpty())
            return;
        ArrayList<ReportRecord> reports = manager.buildRecords(data);
        RecordUploader.getInstance().upload(reports, new UploadResultCallback(this, data));//上传
    }

}
