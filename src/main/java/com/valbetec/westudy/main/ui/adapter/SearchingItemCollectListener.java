/*
 * Collect-button handler for a search result. It reports a stat event with the news category and
 * title, then starts a NewsParseThread to send the news to the parse service. When the clicked
 * view is a TextView, it also updates the button, marks the item collected and asks the adapter to
 * rebind the row.
 */
package com.valbetec.westudy.main.ui.adapter;

import MNewsInfo.NewsDetail;

import android.view.View;
import android.widget.TextView;

import com.valbetec.collectlib.network.report.StatHelper;
import com.valbetec.westudy.main.model.SearchItem;

class SearchingItemCollectListener implements View.OnClickListener {
    final SearchingAdapter adapter;
    final SearchingResultViewHolder holder;
    final SearchItem searchItem;

    SearchingItemCollectListener(SearchingAdapter adapter, SearchItem searchItem, SearchingResultViewHolder holder) {
        this.adapter = adapter;
        this.searchItem = searchItem;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        NewsDetail news = this.searchItem.news;
        StatHelper.reportAsync(393082, new String[]{String.valueOf(news.categoryId), news.title, String.valueOf(0)});
        new NewsParseThread(this, news).startThread();
        // A click on a view that is not a TextView still reports and starts the parse, but leaves
        // the button and the collected flag unchanged.
        if ((view instanceof TextView)) {
            this.adapter.updateCollectButton((TextView) view, false);
            this.searchItem.collected = true;
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is being
            // removed or laid out, and that value is passed on as is.
            this.adapter.notifyItemChanged(this.holder.getAdapterPosition());
        }
    }
}
