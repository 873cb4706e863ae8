/*
 * Holds the views of a full search-result row: the section title and divider line, the result
 * layout, title, image and source, plus a collect TextView and a progress bar.
 * SearchingItemCollectListener keeps this holder to read the row's adapter position after a
 * collect click.
 */
package com.valbetec.westudy.main.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valbetec.mz.R;

class SearchingResultViewHolder extends RecyclerView.ViewHolder {
    public TextView collect;
    public ImageView image;
    public View line;
    public ProgressBar progressBar;
    public LinearLayout resultLayout;
    public TextView resultTitle;
    public TextView source;
    public TextView title;

    SearchingResultViewHolder(View itemView) {
        super(itemView);
        this.resultLayout = ((LinearLayout) itemView.findViewById(R.id.searching_result_view));
        this.title = ((TextView) itemView.findViewById(R.id.title));
        this.line = itemView.findViewById(R.id.line);
        this.resultTitle = ((TextView) itemView.findViewById(R.id.tv_searching_result_title));
        this.image = ((ImageView) itemView.findViewById(R.id.img));
        this.source = ((TextView) itemView.findViewById(R.id.tv_source));
        // collect is typed as a TextView; SearchingItemCollectListener only updates the button
        // when the clicked view is a TextView.
        this.collect = ((TextView) itemView.findViewById(R.id.collect));
        this.progressBar = ((ProgressBar) itemView.findViewById(R.id.progressBar));
    }
}
