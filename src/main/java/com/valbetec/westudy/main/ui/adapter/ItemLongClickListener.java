/*
 * Long-press handler for a list row: asks MainAdapter to show the share and delete popup for the
 * item and position captured at bind time.
 */
package com.valbetec.westudy.main.ui.adapter;

import android.view.View;

import com.valbetec.sdkcollect.studyengine.storage.DataItem;

class ItemLongClickListener implements View.OnLongClickListener {
    final MainAdapter adapter;
    final DataItem item;
    final int position;

    ItemLongClickListener(MainAdapter adapter, DataItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        adapter.showItemMenu(item, position, view);
        // Returning true consumes the long press, so no ordinary click fires after it.
        return true;
    }
}
