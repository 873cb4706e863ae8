/*
 * Handles the collect button on the news browse page. It hides the button's container, toasts a
 * confirmation, reports a statistic, starts a background parse of the article, and sets the
 * activity result to code 100 with the article URL and cflag=true.
 */
package com.valbetec.westudy.main.ui.page;

import android.content.Intent;
import android.view.View;

import com.kingroot.common.utils.app.AppContext;
import com.kingroot.common.utils.app.ToastUtil;
import com.valbetec.collectlib.network.report.StatHelper;
import com.valbetec.mz.R;

/**
 * 浏览页收藏按钮点击响应
 */
class CollectButtonClickListener implements View.OnClickListener {
    final NewsBrowsePage page;

    CollectButtonClickListener(NewsBrowsePage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.container.setVisibility(View.GONE);
        ToastUtil.show(AppContext.get().getString(R.string.collected));
        StatHelper.reportAsync(393082, new String[]{String.valueOf(page.newsDetail.categoryId), page.newsDetail.title, String.valueOf(2)});
        // The parse runs on a worker thread; this listener is passed so the thread can reach
        // page.newsDetail.
        new CollectParseThread(this).startThread();
        // Any exception while building or setting the result is swallowed, so the click still
        // completes after the toast and report.
        try {
            Intent intent = new Intent();
            intent.putExtra("url", page.newsDetail.url);
            intent.putExtra("cflag", true);
            page.getActivity().setResult(100, intent);
        } catch (Exception e) {
                    /*NOOP*/
        }
    }
}
