/*
 * Passes the storage result of toggleLike to the caller's callback, or drops it when that callback
 * is null.
 */
package com.valbetec.westudy.collect;

import com.valbetec.sdkcollect.studyengine.storage.callback.BoolCallback;

class LikeCallback implements BoolCallback {

    final ArticleOperator articleOperator;
    final BoolCallback callback;

    LikeCallback(ArticleOperator ao, BoolCallback callback){
        articleOperator = ao;
        this.callback = callback;
    }

    @Override
    public void onResult(boolean result) {

        if (callback != null)
            callback.onResult(result);

    }

}
