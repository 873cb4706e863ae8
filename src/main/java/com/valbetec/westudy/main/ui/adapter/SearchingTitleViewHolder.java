/*
 * Holds the title TextView of a search section header row, found by the id that result rows use
 * for their result title.
 */
package com.valbetec.westudy.main.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valbetec.mz.R;

class SearchingTitleViewHolder extends RecyclerView.ViewHolder {
    TextView title;

    SearchingTitleViewHolder(View itemView) {
        super(itemView);
        this.title = ((TextView) itemView.findViewById(R.id.tv_searching_result_title));
    }
}
