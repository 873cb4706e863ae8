/*
 * Swipe-to-refresh layout that passes clearly horizontal drags to its children. When it is given a
 * KBaseListView, it decides from that list's scroll position whether the pull gesture may start.
 */
package com.valbetec.collectlib.baseui;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {

    private View childView;

    private float downX;
    /**
     * The scaled touch slop in pixels, read once at construction.
     */
    private int touchSlop;

    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
    }

    /**
     * childView is consulted only in canChildScrollUp. Views that are not a KBaseListView fall
     * back to the superclass check.
     */
    public void setViewGroup(View childView) {
        this.childView = childView;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = Math.abs(event.getX() - downX);
                // With a slop of 16 pixels, a horizontal move of more than 76 pixels from the down
                // point returns false, so this layout does not intercept that move. Smaller moves
                // go to the normal check.
                if (moveX > touchSlop + 60) {
                    return false;
                }
                break;
        }

        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean canChildScrollUp() {
        if (childView != null) {
            // The list counts as able to scroll up whenever it is not at the very top. First
            // visible position 3 gives true, and so does position 0 with the first child's top at
            // 10 under a top padding of 20. An empty list gives false.
            if (childView instanceof KBaseListView) {
                KBaseListView listView = (KBaseListView) childView;
                return listView.getChildCount() > 0 &&
                        (listView.getFirstVisiblePosition() > 0 ||
                                listView.getChildAt(0).getTop() < listView.getPaddingTop());
            }
            return super.canChildScrollUp();
        } else {
            return super.canChildScrollUp();
        }
    }
}
