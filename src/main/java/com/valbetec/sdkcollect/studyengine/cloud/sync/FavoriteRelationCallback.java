package com.valbetec.sdkcollect.studyengine.cloud.sync;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.GetCallback;
import com.valbetec.sdkcollect.studyengine.cloud.callback.ResultCallback;

/**
 * 收藏回调
 */

class FavoriteRelationCallback extends GetCallback<AVObject> {

  final RelationManager manager;
  final ResultCallback callback;

  FavoriteRelationCallback(RelationManager manager, ResultCallback callback) {
    this.manager = manager;
    this.callback = callback;
  }

  @Override
  public void done(AVObject avObject, AVException e) {
    // Sets favorite to true on the found row. The caller learns the outcome from the save that
    // follows, or false at once when the lookup fails or finds no row.
    if (e == null && avObject != null) {
      avObject.put("favorite", true);
      avObject.saveInBackground(new FavoriteSaveCallback(this));
    } else if (callback != null) {
      callback.onResult(false);
    }
  }
}
