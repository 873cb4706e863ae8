/*
 * Receives the study service's answer to a clipboard URL parse request. A non-null bundle counts
 * as success and only reports the parameter's URL. A null bundle shows the failure toast;
 * ClipUploadThread also passes null directly when the remote call throws. The bundle's contents
 * are never read.
 */
package com.valbetec.westudy.main.entrance.clipboard;

import android.os.Bundle;
import android.widget.Toast;

import com.kingroot.common.utils.app.AppContext;
import com.kingroot.common.utils.app.ToastUtil;
import com.valbetec.collectlib.network.report.StatHelper;
import com.valbetec.mz.R;
import com.valbetec.sdkcollect.studyengine.parser.ParseParam;
import com.valbetec.westudy.StudyCallback;

class ClipUploadCallback extends StudyCallback {

  final ClipUploadThread thread;
  final ParseParam param;

  ClipUploadCallback(ClipUploadThread thread, ParseParam param) {
    this.thread = thread;
    this.param = param;
  }

  @Override
  public void onResult(Bundle b) {
    if (null != b) {
      StatHelper.reportAsync(393033, new String[]{param.getUrl()});
    } else {
      ToastUtil.show(AppContext.get().getString(R.string.clipboard_failed),
          Toast.LENGTH_LONG);
    }
  }
}
