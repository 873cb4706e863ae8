/*
 * More-menu report entry: closes the menu and opens a ReportDialog for the item's URL.
 */
package com.valbetec.westudy.main.ui.page;

import android.view.View;

class ReportClickListener implements View.OnClickListener {
    final ArticleDetailPage page;

    ReportClickListener(ArticleDetailPage detailPage) {
        page = detailPage;
    }

    public void onClick(View view) {
        page.moreMenu.dismiss();
        page.showReport();
    }
}
