/*
 * Answers the caller's callback, held by the favorite lookup callback, with true when saving the
 * favorite flag raised no error, else false.
 */
package com.valbetec.sdkcollect.studyengine.cloud.sync;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.SaveCallback;

/**
 * 收藏保存回调
 */

class FavoriteSaveCallback extends SaveCallback {
  final FavoriteRelationCallback parent;

  FavoriteSaveCallback(FavoriteRelationCallback parent) {
    this.parent = parent;
  }

  @Override
  public void done(AVException e) {
    if (parent.callback != null) {
      parent.callback.onResult(e == null);
    }
  }
}
