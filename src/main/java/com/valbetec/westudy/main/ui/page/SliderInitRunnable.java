/*
 * Hands the slider its own laid-out width and height, then hides the bottom panel so that it
 * starts closed.
 */
package com.valbetec.westudy.main.ui.page;

import android.view.View;

class SliderInitRunnable implements Runnable {
    final ArticleDetailPage page;

    SliderInitRunnable(ArticleDetailPage detailPage) {
        page = detailPage;
    }

    public void run() {
        page.fontSizeSlider.setViewWidth(page.fontSizeSlider.getWidth());
        page.fontSizeSlider.setViewHeight(page.fontSizeSlider.getHeight());
        page.bottomLayout.setVisibility(View.GONE);
    }
}
