package com.valbetec.collectlib.baseui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * ListView that tells subclasses when a fling starts and stops. A scroll listener set on it still
 * gets every event.
 */
public class KBaseListView extends ListView {

    AbsListView.OnScrollListener scrollListener;

    public KBaseListView(Context context) {
        super(context);
        super.setOnScrollListener(new ListScrollListener(this));
    }

    public KBaseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(new ListScrollListener(this));
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        this.scrollListener = listener;
    }

    /** Called when the list starts to fling; for subclasses. */
    protected void onFlingStart() {
    }

    /** Called when a fling ends or the list is idle or touch-scrolled; for subclasses. */
    protected void onFlingStop() {
    }
}
