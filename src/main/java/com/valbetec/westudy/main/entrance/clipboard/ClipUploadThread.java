package com.valbetec.westudy.main.entrance.clipboard;

import android.os.Bundle;
import android.os.RemoteException;

import com.kingroot.common.thread.WorkerThread;
import com.valbetec.sdkcollect.studyengine.parser.ParseParam;
import com.valbetec.sdkcollect.studyengine.service.StudyParseService;
import com.valbetec.sdkcollect.studyengine.service.StudyServiceClient;

class ClipUploadThread extends WorkerThread {

  final ClipPromptCallback callback;
  final String url;

  ClipUploadThread(ClipPromptCallback callback, String url) {
    this.callback = callback;
    this.url = url;
  }

  /**
   * Sends the url as a parse request through the study service. The result arrives in
   * ClipUploadCallback. A RemoteException is answered there as a failure, with its toast.
   */
  @Override
  public void run() {
    ParseParam param = new ParseParam(url, false, 0);
    Bundle b = new Bundle();
    b.putSerializable(StudyParseService.keyParseIn, param);
    try {
      StudyServiceClient.getInstance()
          .getService().parse(StudyParseService.keyParseIn
              , StudyParseService.keyParseOut, b,
              new ClipUploadCallback(this, param));
    } catch (RemoteException e) {
      new ClipUploadCallback(this, param).onResult(null);
    }
  }

}
