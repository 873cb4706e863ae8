/*
 * Tap handler for a list row: forwards the DataItem captured at bind time to MainAdapter.openItem,
 * which launches the reader screen.
 */
package com.valbetec.westudy.main.ui.adapter;

import android.view.View;

import com.valbetec.sdkcollect.studyengine.storage.DataItem;

class ItemClickListener implements View.OnClickListener {
    final MainAdapter adapter;
    final DataItem item;

    ItemClickListener(MainAdapter adapter, DataItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        adapter.openItem(item);
    }
}
