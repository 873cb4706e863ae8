/*
 * Shares the item's title and URL to QQ. The image is the first picture URL, or null when the
 * picture array is null or empty. The share menu closes afterwards.
 */
package com.valbetec.westudy.main.ui.page;

import android.view.View;

class QqShareClickListener implements View.OnClickListener {
    final ArticleDetailPage page;

    QqShareClickListener(ArticleDetailPage detailPage) {
        page = detailPage;
    }

    public void onClick(View view) {
        String pic = null;
        if (!(page.item.mPicUrls == null || page.item.mPicUrls.length <= 0)) {
            pic = page.item.mPicUrls[0];
        }
        page.shareToQq(page.item.mTitle, page.item.mUrl, pic);
        page.shareMenu.dismiss();
    }
}
