/*
 * Picture-button click: clears savingLongPic so LongPicCallback reports this path, and turns on
 * long pictures in LongPicSettings. It then queues the selection script on the web view and hides
 * the button 500 ms later.
 */
package com.valbetec.westudy.main.ui.page;

import android.view.View;

import com.kingroot.common.thread.ThreadUtils;
import com.valbetec.westudy.main.ui.webview.pichelper.LongPicSettings;

class PicButtonClickListener implements View.OnClickListener {
    final ArticleDetailPage page;

    PicButtonClickListener(ArticleDetailPage detailPage) {
        page = detailPage;
    }

    public void onClick(View view) {
        page.savingLongPic = false;
        LongPicSettings.getInstance().setLongPicEnabled(true);
        page.webViewHelper.postRunnable(new LoadPicsRunnable(this));
        ThreadUtils.postDelayed(new HideButtonRunnable(this), 500);
    }
}
