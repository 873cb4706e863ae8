/*
 * Receives page text from PageTextFetcher and opens LongPicEditActivity. The Article passed to it
 * holds the URL, the text and the title wrapped in 《 》 marks.
 */
package com.valbetec.westudy.main.ui.page;

import android.content.Intent;

import com.valbetec.collectlib.network.report.StatHelper;
import com.valbetec.westudy.main.ui.webview.LongPicEditActivity;
import com.valbetec.westudy.main.ui.webview.pichelper.Article;
import com.valbetec.westudy.main.ui.webview.pichelper.TextCallback;

class LongPicCallback implements TextCallback {
    final ArticleDetailPage page;

    LongPicCallback(ArticleDetailPage detailPage) {
        page = detailPage;
    }

    public void onTextReceived(String text) {
        try {
            // The save-long-picture path reports its own event, so only the picture-button path
            // reports here, with mode 1 and the text.
            if (!page.savingLongPic) {
                StatHelper.reportAsync(393074, new String[]{page.item.mUrl, String.valueOf(1), text});
            }
            Intent intent = new Intent(page.getContext(), LongPicEditActivity.class);
            intent.putExtra("article_data", new Article(page.item.mUrl, text, "《" + page.item.mTitle + "》"));
            page.getContext().startActivity(intent);
        } catch (Throwable th) {
        }
    }
}
