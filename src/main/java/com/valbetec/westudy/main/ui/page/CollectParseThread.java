/*
 * Worker thread that asks the study service to parse a collected article. It builds a ParseParam
 * from the browse page's news detail and puts it in a Bundle under keyParseIn. It then calls the
 * service's parse with the input and output keys. A RemoteException is swallowed, so the thread
 * simply ends.
 */
package com.valbetec.westudy.main.ui.page;

import android.os.Bundle;
import android.os.RemoteException;

import com.kingroot.common.thread.WorkerThread;
import com.valbetec.sdkcollect.studyengine.parser.ParseParam;
import com.valbetec.sdkcollect.studyengine.service.StudyParseService;
import com.valbetec.sdkcollect.studyengine.service.StudyServiceClient;
import com.valbetec.westudy.StudyService;

class CollectParseThread extends WorkerThread {
    final CollectButtonClickListener listener;
    CollectParseThread(CollectButtonClickListener listener) {
        this.listener = listener;
    }
    @Override
    public void run() {
        super.run();
        // newsDetail is read when the thread runs, not when the button was clicked, so the values
        // come from the page's field at that moment.
        ParseParam param = new ParseParam(listener.page.newsDetail.url, listener.page.newsDetail.source, listener.page.newsDetail.title, listener.page.newsDetail.vecPicUrls, false, 2);
        Bundle data = new Bundle();
        data.putSerializable(StudyParseService.keyParseIn, param);
        try {
            ((StudyService) StudyServiceClient.getInstance().getService()).parse(StudyParseService.keyParseIn, StudyParseService.keyParseOut, data, null);
        } catch (RemoteException e) {
                        /*NOOP*/
        }
    }
}
