/*
 * Click handler that shares the article detail page's item to the timeline with its title, the app
 * name and its URL, then dismisses the share menu.
 */
package com.valbetec.westudy.main.ui.page;

import android.view.View;

import com.kingroot.common.utils.app.AppContext;
import com.valbetec.mz.R;

class ShareTimelineClickListener implements View.OnClickListener {
    final ArticleDetailPage page;

    ShareTimelineClickListener(ArticleDetailPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        page.shareToTimeline(page.item.mTitle, AppContext.get().getString(R.string.app_name), page.item.mUrl);
        page.shareMenu.dismiss();
    }
}
