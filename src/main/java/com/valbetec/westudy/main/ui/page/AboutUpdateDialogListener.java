/*
 * Reacts to the buttons of the about page's new-version dialog. Cancel and confirm both post
 * message 6 and record the user's choice in UpdateConfig. Confirm also starts downloading the
 * stored check result and refreshes the page's update state at once.
 */
package com.valbetec.westudy.main.ui.page;

import com.valbetec.westudy.main.ui.dialog.UpdateDialogListener;
import com.valbetec.westudy.network.update.UpdateConfig;
import com.valbetec.westudy.network.update.UpdateManager;

/**
 * 发现新版本弹窗的点击回调接口实现
 */
class AboutUpdateDialogListener implements UpdateDialogListener {

    final AboutSoftwarePage page;

    AboutUpdateDialogListener(AboutSoftwarePage page) {
        this.page = page;
    }

    @Override
    public boolean onClose() {
        return true;
    }

    @Override
    public boolean onCancel() {
        page.getHandler().sendEmptyMessage(6);
        UpdateManager.report(6, 2, 1);
        UpdateConfig.setUpdateDeclined(true);
        return true;
    }

    @Override
    public boolean onConfirm() {
        page.getHandler().sendEmptyMessage(6);
        UpdateConfig.setUpdateDeclined(false);
        // page.checkResult is set by AboutUpdateCheckListener.onResult when a result carries a
        // URL.
        UpdateManager.getInstance().startDownload(page.checkResult);
        page.refreshUpdateStateNow();
        return true;
    }
}
