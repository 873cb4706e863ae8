/*
 * Runnable that appends new items to the main page's adapter and calls updateEmptyState(true). It
 * then refreshes the pending-items hint the same way ClipboardCountTask does: a count above zero
 * shows the formatted HTML text, and zero hides it.
 */
package com.valbetec.westudy.main.ui.page;

import android.text.Html;
import android.view.View;

import com.kingroot.common.utils.app.AppContext;
import com.valbetec.collectlib.settings.LikeManager;
import com.valbetec.mz.R;

import java.util.List;

class MainPageUpdateTask implements Runnable {
    final MainPage page;
    final List items;

    MainPageUpdateTask(MainPage page, List items) {
        this.page = page;
        this.items = items;
    }

    @Override
    public void run() {
        page.adapter.addNewItems(items);
        page.updateEmptyState(true);
        int size = LikeManager.getInstance().getItems().size();
        if (size > 0) {
            page.typesetText.setVisibility(View.VISIBLE);
            page.typesetText.setText(Html.fromHtml(String.format(AppContext.get().getString(R.string.url_is_typeset), String.valueOf(size))));

        } else {
            page.typesetText.setVisibility(View.GONE);
        }
    }
}
