/*
 * RecyclerView adapter for the guide page. It keeps its own list of GuideItem entries, inflates a
 * one-picture row for each, and binds the title, detail, icon and a click listener that runs the
 * item's action. GuidePage supplies the items through setItems and the context used for inflation.
 */
package com.valbetec.westudy.main.ui.page;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valbetec.mz.R;

import java.util.ArrayList;
import java.util.List;

class GuideAdapter extends RecyclerView.Adapter<GuideViewHolder> {

    private List<GuideItem> items;
    final GuidePage page;

    GuideAdapter(GuidePage page) {
        super();
        this.items = new ArrayList<GuideItem>();
        this.page = page;
    }

    @Override
    public GuideViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View root = LayoutInflater.from(page.context)
                .inflate(R.layout.list_view_with_one_pic, parent, false);

        GuideViewHolder vh = new GuideViewHolder(this, root);

        return vh;
    }

    /**
     * 设置引导条目
     */
    public void setItems(List<GuideItem> list) {
        // Entries are copied into the adapter's own list, so later changes to the caller's list do
        // not reach the adapter.
        items.clear();
        for (GuideItem item : list) {
            items.add(item);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(GuideViewHolder holder, int position) {
        // Positions outside 0..count-1 leave the holder exactly as it was.
        int count = 0;

        try {
            if (items != null) {
                count = items.size();
            }
            if (count > 0) {
                GuideItem item;
                if (position < count && position >= 0) {
                    item = items.get(position);
                } else {
                    item = null;
                }
                if (item != null && holder.rootView != null) {
                    // A new listener is attached on every bind, so a recycled row always runs the
                    // action of the item now bound to it.
                    holder.rootView.setOnClickListener(new GuideItemClickListener(this, item));

                    holder.titleView.setText(item.title);
                    holder.nameView.setText(item.detail);
                    // An iconRes of 0 or less hides the image instead of setting a resource.
                    if (item.iconRes > 0) {
                        holder.imageView.setVisibility(View.VISIBLE);
                        holder.imageView.setImageResource(item.iconRes);
                    } else {
                        holder.imageView.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Throwable e) {}
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


}
