/*
 * Search template click hook for MainPage; every click asks the page to show its login dot.
 */
package com.valbetec.westudy.main.ui.page;

import com.valbetec.westudy.main.ui.template.SearchClickListener;

class MainPageClickListener implements SearchClickListener {
    final MainPage page;

    MainPageClickListener(MainPage page) {
        this.page = page;
    }

    @Override
    public void onClick() {
        page.showLoginDot();
    }
}
