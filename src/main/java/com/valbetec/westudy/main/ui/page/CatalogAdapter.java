/*
 * Feeds a list of title strings into a RecyclerView, one item_catalog row per string, putting each
 * title in the row's text view and attaching one shared click listener to every title. The owner
 * sets the list and listener; clear drops the list, the listener and the context together.
 */
package com.valbetec.westudy.main.ui.page;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valbetec.mz.R;

import java.util.List;

class CatalogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> items;
    private View.OnClickListener clickListener;
    private Context context;

    CatalogAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * After clear, getItemCount reports 0, so the view asks for no rows until setItems supplies a
     * new list.
     */
    void clear() {
        this.items = null;
        this.clickListener = null;
        this.context = null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_catalog, parent, false);
        return new CatalogViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String title = items.get(position);
        CatalogViewHolder viewHolder = (CatalogViewHolder) holder;
        viewHolder.textView.setText(title);
        // A null listener leaves any listener already set on a recycled row's view in place.
        if (clickListener != null) {
            viewHolder.textView.setOnClickListener(clickListener);
        }
    }

    @Override
    public int getItemCount() {
        // A null list, as before setItems or after clear, counts as empty.
        return items != null ? items.size() : 0;
    }
}
