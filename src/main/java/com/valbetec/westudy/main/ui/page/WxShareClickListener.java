/*
 * Share-menu entry that shares the item to a chat session, with the app name string as summary,
 * then closes the menu.
 */
package com.valbetec.westudy.main.ui.page;

import android.view.View;

import com.kingroot.common.utils.app.AppContext;
import com.valbetec.mz.R;

class WxShareClickListener implements View.OnClickListener {
    final ArticleDetailPage page;

    WxShareClickListener(ArticleDetailPage detailPage) {
        page = detailPage;
    }

    public void onClick(View view) {
        page.shareToSession(page.item.mTitle, AppContext.getResources().getString(R.string.app_name), page.item.mUrl);
        page.shareMenu.dismiss();
    }
}
