/*
 * Holds the views of a compact search-result row: the section title with its divider line, and the
 * result's layout, title, image and source text. It uses the same ids as SearchingResultViewHolder
 * but has no collect button or progress bar.
 */
package com.valbetec.westudy.main.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valbetec.mz.R;

class SearchingResultCompactViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public View line;
    public LinearLayout resultLayout;
    public TextView resultTitle;
    public TextView source;
    public TextView title;

    SearchingResultCompactViewHolder(View itemView) {
        super(itemView);
        this.resultLayout = ((LinearLayout) itemView.findViewById(R.id.searching_result_view));
        this.title = ((TextView) itemView.findViewById(R.id.title));
        this.line = itemView.findViewById(R.id.line);
        this.resultTitle = ((TextView) itemView.findViewById(R.id.tv_searching_result_title));
        this.image = ((ImageView) itemView.findViewById(R.id.img));
        this.source = ((TextView) itemView.findViewById(R.id.tv_source));
    }
}
