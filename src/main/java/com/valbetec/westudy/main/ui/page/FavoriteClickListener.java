/*
 * More-menu favourite entry: closes the menu, then toggles the like, whose result later reaches
 * handleMessage.
 */
package com.valbetec.westudy.main.ui.page;

import android.view.View;

class FavoriteClickListener implements View.OnClickListener {
    final ArticleDetailPage page;

    FavoriteClickListener(ArticleDetailPage detailPage) {
        page = detailPage;
    }

    public void onClick(View view) {
        page.moreMenu.dismiss();
        page.toggleFavorite();
    }
}
