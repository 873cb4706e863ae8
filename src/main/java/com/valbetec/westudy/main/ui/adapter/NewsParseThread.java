/*
 * Worker thread that sends one NewsDetail to the study parse service. run builds a ParseParam from
 * the detail's url, source, title and picture URLs, stores it in a Bundle under keyParseIn, and
 * calls parse on the service from StudyServiceClient. SearchingItemCollectListener starts it so
 * the remote call stays off the click handler; no result is read back here.
 */
package com.valbetec.westudy.main.ui.adapter;

import MNewsInfo.NewsDetail;

import android.os.Bundle;
import android.os.RemoteException;

import com.kingroot.common.thread.WorkerThread;
import com.valbetec.sdkcollect.studyengine.parser.ParseParam;
import com.valbetec.sdkcollect.studyengine.service.StudyParseService;
import com.valbetec.sdkcollect.studyengine.service.StudyServiceClient;

class NewsParseThread extends WorkerThread {
    final NewsDetail detail;
    final SearchingItemCollectListener listener;

    NewsParseThread(SearchingItemCollectListener listener, NewsDetail detail) {
        this.listener = listener;
        this.detail = detail;
    }

    @Override
    public void run() {
        super.run();
        ParseParam param = new ParseParam(this.detail.url, this.detail.source, this.detail.title, this.detail.vecPicUrls, false, 2);
        Bundle bundle = new Bundle();
        bundle.putSerializable(StudyParseService.keyParseIn, param);
        try {
            // A RemoteException ends run quietly, and nothing is reported to the listener that
            // started the thread.
            StudyServiceClient.getInstance().getService().parse(StudyParseService.keyParseIn, StudyParseService.keyParseOut, bundle, null);
            return;
        } catch (RemoteException e) {
        }
    }
}
