/*
 * Watches raw touches on the web view to tell a short tap from a long press. It feeds the page's
 * gesture detector unless the context menu is up, and records when the finger went down. On lift
 * it restores the toolbar only for an unflagged touch shorter than 98 ms.
 */
package com.valbetec.westudy.main.ui.page;

import android.view.MotionEvent;
import android.view.View;

class ContentTouchListener implements View.OnTouchListener {
    final ArticleDetailPage page;

    ContentTouchListener(ArticleDetailPage detailPage) {
        page = detailPage;
    }

    public boolean onTouch(View view, MotionEvent event) {
        if (!page.contextMenuShowing) {
            page.gestureDetector.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                page.touchDownTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_UP:
                if (page.longPressed) {
                    page.longPressed = false;
                } else if (page.skipNextUp) {
                    page.skipNextUp = false;
                } else if (System.currentTimeMillis() - page.touchDownTime < 98) {
                    page.picButton.setVisibility(View.GONE);
                    page.barLayout.setVisibility(View.VISIBLE);
                    page.contextMenuShowing = false;
                }
                break;
            default:
                break;
        }
        // Returning false leaves the event for the web view to handle.
        return false;
    }
}
