/*
 * Runs when the web view builds a context menu. It flags the long press for ContentTouchListener,
 * hides the toolbar and shows the picture button.
 */
package com.valbetec.westudy.main.ui.page;

import android.view.ContextMenu;
import android.view.View;

class ContextMenuListener implements View.OnCreateContextMenuListener {
    final ArticleDetailPage page;

    ContextMenuListener(ArticleDetailPage detailPage) {
        page = detailPage;
    }

    public void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
        page.contextMenuShowing = true;
        // Makes the next ACTION_UP be skipped rather than read as a tap.
        page.longPressed = true;
        page.barLayout.setVisibility(View.GONE);
        page.picButton.setVisibility(View.VISIBLE);
    }
}
