/*
 * Share-menu long-picture entry: sets savingLongPic so LongPicCallback skips its own report. It
 * then injects the body script with the page HTML and reports the event with mode 0.
 */
package com.valbetec.westudy.main.ui.page;

import android.view.View;

import com.valbetec.collectlib.network.report.StatHelper;
import com.valbetec.westudy.main.ui.webview.pichelper.PageTextFetcher;

class SaveLongPicClickListener implements View.OnClickListener {
    final ArticleDetailPage page;

    SaveLongPicClickListener(ArticleDetailPage detailPage) {
        page = detailPage;
    }

    public void onClick(View view) {
        page.shareMenu.dismiss();
        page.savingLongPic = true;
        PageTextFetcher.getInstance().injectBodyScript(page.webViewHelper, page.html);
        StatHelper.reportAsync(393074, new String[]{page.item.mUrl, String.valueOf(0)});
    }
}
