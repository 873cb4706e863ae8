/*
 * Callback handed to markArticleRead by SearchingItemClickListener; onResult ignores the boolean,
 * so the outcome of marking an article read is dropped.
 */
package com.valbetec.westudy.main.ui.adapter;

import com.valbetec.sdkcollect.studyengine.storage.callback.BoolCallback;

class MarkReadCallback implements BoolCallback {
    final SearchingItemClickListener listener;

    MarkReadCallback(SearchingItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(boolean result) {
    }
}
