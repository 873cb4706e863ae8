/*
 * Click handler for one popup row. It passes the row's layout and the position captured at bind
 * time to the controller's selection listener, which PopupItemAdapter checks for null before
 * attaching it.
 */
package com.valbetec.westudy.main.ui.popup;

import android.view.View;

class PopupItemClickListener implements View.OnClickListener {
    final PopupItemAdapter adapter;
    final PopupItemViewHolder holder;
    final int position;

    PopupItemClickListener(PopupItemAdapter adapter, PopupItemViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.controller.listener.onItemSelected(this.holder.layout, this.position);
    }
}
