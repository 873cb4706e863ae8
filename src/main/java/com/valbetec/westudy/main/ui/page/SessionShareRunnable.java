/*
 * Shares a web page to a chat session through WXShareHelper. It runs on the thread started by
 * shareToSession, with the launcher icon decoded from resources as the thumbnail.
 */
package com.valbetec.westudy.main.ui.page;

import android.graphics.BitmapFactory;

import com.kingroot.common.utils.app.AppContext;
import com.valbetec.mz.R;
import com.valbetec.westudy.wxapi.WXShareHelper;

class SessionShareRunnable implements Runnable {
    final ArticleDetailPage page;
    final String title;
    final String summary;
    final String url;

    SessionShareRunnable(ArticleDetailPage detailPage, String title, String summary, String url) {
        page = detailPage;
        this.title = title;
        this.summary = summary;
        this.url = url;
    }

    public void run() {
        try {
            // Any Throwable from decoding or sharing is swallowed, so a failed share gives no
            // feedback.
            WXShareHelper.getInstance().shareWebPageToSession(title, summary, url, BitmapFactory.decodeResource(AppContext.getResources(), R.mipmap.ic_launcher), false);
        } catch (Throwable th) {
        }
    }
}
