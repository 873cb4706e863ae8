/*
 * Ends a profile update by telling the caller's callback whether saving the current user
 * succeeded: true with no error, false otherwise. A null callback is skipped.
 */
package com.valbetec.sdkcollect.studyengine.cloud.sync;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.SaveCallback;
import com.valbetec.sdkcollect.studyengine.cloud.callback.ResultCallback;

/**
 * 更新用户信息回调
 */

class UserInfoSaveCallback extends SaveCallback {
  final UserInfoManager manager;
  final ResultCallback callback;

  UserInfoSaveCallback(UserInfoManager manager, ResultCallback callback) {
    this.manager = manager;
    this.callback = callback;
  }

  @Override
  public void done(AVException e) {
    if (callback != null) {
      callback.onResult(e == null);
    }
  }
}
