package com.valbetec.sdkcollect.studyengine.cloud.sync;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.GetCallback;
import com.valbetec.sdkcollect.studyengine.cloud.callback.ResultCallback;

/**
 * 取消收藏回调
 */

class UnfavoriteRelationCallback extends GetCallback<AVObject> {
  final RelationManager manager;
  final ResultCallback callback;

  UnfavoriteRelationCallback(RelationManager manager, ResultCallback callback) {
    this.manager = manager;
    this.callback = callback;
  }

  @Override
  public void done(AVObject avObject, AVException e) {
    // Sets favorite to false on the found row and keeps the row. The outcome comes from the save
    // that follows, or is false at once when the lookup fails or finds no row.
    if (e == null && avObject != null) {
      avObject.put("favorite", false);
      avObject.saveInBackground(new UnfavoriteSaveCallback(this));
    } else if (callback != null) {
      callback.onResult(false);
    }
  }
}
