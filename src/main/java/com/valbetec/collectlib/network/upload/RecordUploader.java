package com.valbetec.collectlib.network.upload;

import JceStruct.MMGRReport.ReportRecord;
import QQPIM.SUI;

import kingcom.module.network.shark.SharkServer;
import kingcom.module.network.shark.callback.UploadCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends statistics (SUIs) and anonymous article records to the maker's backend over the shark
 * channel. Both uploads run on the caller's thread.
 */
public class RecordUploader {
    private static final RecordUploader instance = new RecordUploader();

    public static RecordUploader getInstance() {
        return instance;
    }

    /**
     * True only if the backend took the list.
     */
    public boolean upload(List<SUI> suis) {
        return SharkServer.getInstance().receive(suis);
    }

    public void upload(ArrayList<ReportRecord> records, UploadCallback callback) {
        callback.onUploaded(SharkServer.getInstance().receive(records));
    }
}
