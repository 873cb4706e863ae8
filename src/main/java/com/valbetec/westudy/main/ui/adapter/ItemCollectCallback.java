package com.valbetec.westudy.main.ui.adapter;

import com.valbetec.sdkcollect.studyengine.storage.callback.BoolCallback;

/**
 * Callback for marking an item read. The result is ignored.
 */
class ItemCollectCallback implements BoolCallback {
    final SearchingItemClickListener listener;

    ItemCollectCallback(SearchingItemClickListener paramSearchingItemClickListener) {
        this.listener = paramSearchingItemClickListener;
    }

    @Override
    public void onResult(boolean paramBoolean) {
    }
}
