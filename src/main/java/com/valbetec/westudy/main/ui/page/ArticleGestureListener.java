/*
 * Interprets gestures on the article detail page. Any single tap or scroll hides the bottom layout
 * and the font-size slider, and a scroll also sets the page's skipNextUp flag. Vertical scrolls
 * slide the title bar out or back in with 350 ms translate animations. barVisible makes each
 * animation start only when the direction changes, not on every scroll event.
 */
package com.valbetec.westudy.main.ui.page;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 文章详情页手势识别
 */
class ArticleGestureListener extends GestureDetector.SimpleOnGestureListener {
    final ArticleDetailPage page;
    /** 标题栏现在是否可见  */
    private boolean barVisible = true;
    /** 进入标题栏的动画  */
    private TranslateAnimation slideIn = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
    /** 隐藏标题栏的动画  */
    private TranslateAnimation slideOut = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);

    ArticleGestureListener(ArticleDetailPage page) {
        this.page = page;
        // setFillAfter keeps the bar at the animation's end position, since the animations never
        // change the bar's visibility or layout.
        slideIn.setDuration(350);
        slideIn.setFillAfter(true);
        slideOut.setDuration(350);
        slideOut.setFillAfter(true);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if(page.bottomLayout.getVisibility() != View.GONE)
            page.bottomLayout.setVisibility(View.GONE);
        if(page.fontSizeSlider.getVisibility() != View.GONE)
            page.fontSizeSlider.setVisibility(View.GONE);
        return super.onSingleTapUp(e);
    }


    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Set on every scroll callback, before any direction check, for the page to read.
        page.skipNextUp = true;
        if(page.bottomLayout.getVisibility() != View.GONE)
            page.bottomLayout.setVisibility(View.GONE);
        if(page.fontSizeSlider.getVisibility() != View.GONE)
            page.fontSizeSlider.setVisibility(View.GONE);
        // 判断是手指滚动上下滚动事件还是左右滚动事件
        if (Math.abs(distanceY) > Math.abs(distanceX)) {
            // 上下滚动
            int currentY = (int) e1.getRawY();
            // Raw Y grows downward, so a larger e2 value means the finger has moved down the
            // screen since the gesture began, which slides the bar in.
            int distanceY2 = (int) e2.getRawY();
            // 往上滚
            if (currentY < distanceY2) {
                // The flag check keeps a scroll that continues in one direction from restarting
                // the same animation; returning false skips super.onScroll.
                if (barVisible) return false;
                page.barLayout.startAnimation(slideIn);
                barVisible = !barVisible;
            } else {
                // 往下滚
                if (!barVisible) return false;
                page.barLayout.startAnimation(slideOut);
                barVisible = !barVisible;
            }
        }
        // Horizontal scrolls, where |distanceY| <= |distanceX|, reach here without touching the
        // bar.
        return super.onScroll(e1, e2, distanceX, distanceY);
    }
}
