/*
 * More-menu entry that closes the menu and opens the item's URL in an external viewer through
 * openInBrowser.
 */
package com.valbetec.westudy.main.ui.page;

import android.view.View;

class ViewOriginClickListener implements View.OnClickListener {
    final ArticleDetailPage page;

    ViewOriginClickListener(ArticleDetailPage detailPage) {
        page = detailPage;
    }

    public void onClick(View view) {
        page.moreMenu.dismiss();
        page.openInBrowser();
    }
}
