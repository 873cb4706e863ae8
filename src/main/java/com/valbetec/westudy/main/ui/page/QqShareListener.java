/*
 * Turns each outcome of a QQ share into one async stat report that pairs the article URL with an
 * outcome code. An error also shows its message as a toast.
 */
package com.valbetec.westudy.main.ui.page;

import com.kingroot.common.utils.app.ToastUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.valbetec.collectlib.network.report.StatHelper;

/**
 * Result of a QQ share: reported as action 393063 with the article URL and 0 (shared), 1 (failed,
 * also shown) or 2 (cancelled).
 */
public class QqShareListener implements IUiListener {
    private final String url;

    /**
     * Reads the page item's URL once, so later changes to item do not reach the reports.
     */
    QqShareListener(ArticleDetailPage page) {
        this(page.item.mUrl);
    }

    public QqShareListener(String url) {
        this.url = url;
    }

    @Override
    public void onComplete(Object response) {
        StatHelper.reportAsync(393063, new String[]{url, String.valueOf(0)});
    }

    @Override
    public void onError(UiError error) {
        ToastUtil.show(error.errorMessage);
        StatHelper.reportAsync(393063, new String[]{url, String.valueOf(1)});
    }

    @Override
    public void onCancel() {
        StatHelper.reportAsync(393063, new String[]{url, String.valueOf(2)});
    }
}
