/*
 * A BoolCallback that ignores the result it receives, for calls whose outcome needs no handling.
 */
package com.valbetec.sdkcollect.studyengine.cloud.sync;

import com.valbetec.sdkcollect.studyengine.storage.callback.BoolCallback;

/**
 * 空回调
 */
class NoOpResultListener implements BoolCallback {
    final ArticleCloudService parent;
    NoOpResultListener(ArticleCloudService parent) {
        this.parent = parent;
    }
    @Override public void onResult(boolean result) { }
}
