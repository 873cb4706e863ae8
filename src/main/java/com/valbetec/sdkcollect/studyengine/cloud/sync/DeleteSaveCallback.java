/*
 * Passes the result of saving the delete flag to the caller's callback, which the lookup callback
 * holds: true when the save raised no error.
 */
package com.valbetec.sdkcollect.studyengine.cloud.sync;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.SaveCallback;

/**
 * 删除云端回调
 */

class DeleteSaveCallback extends SaveCallback {
  final DeleteRelationCallback parent;

  DeleteSaveCallback(DeleteRelationCallback parent) {
    this.parent = parent;
  }

  @Override
  public void done(AVException e) {
    if (parent.callback != null) {
      parent.callback.onResult(e == null);
    }
  }
}
