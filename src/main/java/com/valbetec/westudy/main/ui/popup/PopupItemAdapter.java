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

/**
 * Adapter for the popup rows. Each row shows a ListItem's icon and description.
 */
class PopupItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final ItemPopupController controller;
    private Context context;

    private List<ListItem> data;

    public PopupItemAdapter(ItemPopupController paramItemPopupController, Context paramContext) {
        this.controller = paramItemPopupController;
        this.context = paramContext;
        this.data = new ArrayList<>();
    }

    public void setItems(List<ListItem> paramList) {
        // The caller's list is kept by reference. Later changes to it appear only after another
        // notify.
        this.data = paramList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt) {
        View localView = LayoutInflater.from(this.context).inflate(R.layout.main_item_pop_items, paramViewGroup, false);
        return new PopupItemViewHolder(localView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder paramViewHolder, int paramInt) {
        // A null list or an out-of-range position leaves the row unbound.
        if ((this.data == null) || (paramInt < 0) || (paramInt >= this.data.size())) {
            return;
        }
        // The animation starts before binding, even for a null item.
        this.controller.animateItem(paramViewHolder.itemView, paramInt);
        PopupItemViewHolder localPopupItemViewHolder = (PopupItemViewHolder) paramViewHolder;
        ListItem localListItem = this.data.get(paramInt);
        // A null item leaves the recycled view showing its previous icon and text.
        if (localListItem != null) {
            localPopupItemViewHolder.icon.setImageDrawable(AppContext.get().getDrawable(localListItem.getIconId()));
            localPopupItemViewHolder.desc.setText(localListItem.getDescription());
        }
        // Rows bound while no listener is set get no click handler, so set the listener before
        // show.
        if (this.controller.listener != null)
            localPopupItemViewHolder.layout.setOnClickListener(new PopupItemClickListener(this, localPopupItemViewHolder, paramInt));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (this.data != null)
            return this.data.size();
        return 0;
    }
}
