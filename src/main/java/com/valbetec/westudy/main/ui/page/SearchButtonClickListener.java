/*
 * Handles the main page's search button. It opens SearchingActivity, hides the tips banner, clears
 * the LikeManager notified flag, reports a stat event and shows the login dot.
 */
package com.valbetec.westudy.main.ui.page;

import android.content.Intent;
import android.view.View;

import com.valbetec.collectlib.settings.LikeManager;
import com.valbetec.collectlib.network.report.StatHelper;
import com.valbetec.westudy.main.ui.SearchingActivity;

class SearchButtonClickListener implements View.OnClickListener {
    final MainPage page;

    SearchButtonClickListener(MainPage mainPage) {
        page = mainPage;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(page.getActivity(), SearchingActivity.class);
        page.startActivitySafely(intent);
        page.tipsLayout.setVisibility(View.GONE);
        LikeManager.getInstance().setNotified(false);
        StatHelper.reportAsync(393073);
        page.showLoginDot();
    }
}
