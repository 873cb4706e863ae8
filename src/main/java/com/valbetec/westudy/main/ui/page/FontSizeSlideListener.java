/*
 * Maps the slider's three stops to zoom values for setFontSize: 0 gives 85, 1 gives 100 and 2
 * gives 125, and any other position falls back to 100. Each call also saves the value and closes
 * the panel.
 */
package com.valbetec.westudy.main.ui.page;

import com.valbetec.westudy.main.ui.view.SlideListener;

class FontSizeSlideListener implements SlideListener {
    final ArticleDetailPage page;

    FontSizeSlideListener(ArticleDetailPage detailPage) {
        page = detailPage;
    }

    public void onSlide(int progress) {
        switch (progress) {
            case 0:
                page.setFontSize(85);
                return;
            case 1:
                page.setFontSize(100);
                return;
            case 2:
                page.setFontSize(125);
                return;
            default:
                page.setFontSize(100);
                return;
        }
    }
}
