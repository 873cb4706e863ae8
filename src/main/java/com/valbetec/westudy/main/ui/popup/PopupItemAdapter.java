/*
 * Adapter for the popup's menu rows, turning each ListItem into a row with an icon and
 * description. On binding it asks the controller to animate the row in and fills the views. When
 * the controller has a selection listener, it also attaches a click listener that reports the
 * row's position.
 */
package com.valbetec.westudy.main.ui.popup;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kingroot.common.utils.app.AppContext;
import com.valbetec.collectlib.baseui.item.ListItem;
import com.valbetec.mz.R;

import java.util.ArrayList;
import java.util.List;

class PopupItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final ItemPopupController controller;
    private Context context;

    private List<ListItem> data;

    public PopupItemAdapter(ItemPopupController controller, Context context) {
        this.controller = controller;
        this.context = context;
        // Starts with an empty list, so getItemCount is 0 before setItems.
        this.data = new ArrayList<>();
    }

    public void setItems(List<ListItem> items) {
        // The caller's list is stored without copying, so later changes to it appear only after
        // another notify.
        this.data = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.main_item_pop_items, parent, false);
        return new PopupItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null list or an out-of-range position returns without animating or binding.
        if ((this.data == null) || (position < 0) || (position >= this.data.size())) {
            return;
        }
        // Animation is requested before the views are filled; animateItem skips positions it has
        // already animated.
        this.controller.animateItem(holder.itemView, position);
        PopupItemViewHolder popupHolder = (PopupItemViewHolder) holder;
        ListItem item = this.data.get(position);
        if (item != null) {
            popupHolder.icon.setImageDrawable(AppContext.get().getDrawable(item.getIconId()));
            popupHolder.desc.setText(item.getDescription());
        }
        // The listener is checked at bind time, so one set after binding only reaches rows bound
        // later.
        if (this.controller.listener != null)
            popupHolder.layout.setOnClickListener(new PopupItemClickListener(this, popupHolder, position));
    }

    @Override
    public int getItemCount() {
        if (this.data != null)
            return this.data.size();
        return 0;
    }
}
