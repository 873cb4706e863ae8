/*
 * Loads more search results when the results list comes to rest at its bottom.
 */
package com.valbetec.westudy.main.ui.page;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.valbetec.westudy.main.ui.adapter.SearchingAdapter;

class SearchingScrollListener extends RecyclerView.OnScrollListener {
    final SearchingPage page;

    SearchingScrollListener(SearchingPage searchingPage) {
        page = searchingPage;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Idle and unable to scroll further down means the user has reached the end.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
            // A first fully visible position above 0 means the list has scrolled, so a list short
            // enough to fit on screen never triggers paging.
            if (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition() > 0) {
                // The footer is switched on and the list jumps to its last row before the next
                // remote search, which uses the adapter's current keyword.
                page.adapter.setHasMore(true);
                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(recyclerView.getAdapter().getItemCount() - 1, 0);
                page.searchRemote(((SearchingAdapter) recyclerView.getAdapter()).getKeyword());
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
