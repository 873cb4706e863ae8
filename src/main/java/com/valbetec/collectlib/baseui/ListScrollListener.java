/*
 * Forwards list scroll events to a KBaseListView. Each scroll-state change first tells the list
 * whether a fling is in progress. Both events are then passed on to the list's own scrollListener
 * if one is set.
 */
package com.valbetec.collectlib.baseui;

import android.widget.AbsListView;

class ListScrollListener implements AbsListView.OnScrollListener {

    private final KBaseListView listView;

    ListScrollListener(KBaseListView listView) {
        this.listView = listView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Idle and touch scrolling both count as a fling stop.
        if (scrollState == SCROLL_STATE_FLING) {
            this.listView.onFlingStart();
        } else {
            this.listView.onFlingStop();
        }

        // The fling start or stop call comes before this forwarding, so the list's fling state is
        // already updated when the outer listener runs.
        if (this.listView.scrollListener != null) {
            this.listView.scrollListener.onScrollStateChanged(view, scrollState);
        }

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (this.listView.scrollListener != null) {
            this.listView.scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }

    }
}
