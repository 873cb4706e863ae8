/*
 * Handles the result of an update check for the about page. With showProgress set, onStart posts
 * message 1, and onResult schedules message 6 three seconds later unless the page reports its
 * dialog dismissed. A successful result whose first update entry has a URL is stored on the page.
 * It is then either announced through message 3 when showFeature is set, or downloaded at once.
 * Otherwise the user is told the version is current, and onFinish toasts any nonzero error code.
 */
package com.valbetec.westudy.main.ui.page;

import android.os.Message;

import com.kingroot.common.utils.app.ToastUtil;
import com.valbetec.mz.R;
import com.valbetec.westudy.network.update.CheckResult;
import com.valbetec.westudy.network.update.UpdateCheckListener;
import com.valbetec.westudy.network.update.UpdateManager;

/**
 * 检查更新结果回调
 */
class AboutUpdateCheckListener implements UpdateCheckListener {
    final AboutSoftwarePage page;
    /**
     * Whether the check was started with a progress indicator; it gates messages 1 and 6 in
     * onStart and onResult.
     */
    final boolean showProgress;

    AboutUpdateCheckListener(AboutSoftwarePage page, boolean showProgress) {
        this.page = page;
        this.showProgress = showProgress;
    }

    @Override
    public void onStart() {
        if (showProgress) {
            page.getHandler().sendEmptyMessage(1);
        }
    }

    @Override
    public void onResult(CheckResult checkResult) {
        if (showProgress) {
            //显示了进度框时，延迟关闭进度框
            if (page.isDialogDismissed()) {
                // Returning here skips all result handling, so no download starts and no toast
                // appears.
                return;
            }
            page.getHandler().sendMessageDelayed(page.getHandler().obtainMessage(6), 3000);
        }

        // A nonzero err leaves this method without any action.
        if (checkResult.err == 0) {
            String url = null;
            // Only the first list entry is checked; a null or empty list leaves url null and leads
            // to the latest-version toast.
            if (checkResult.mUpdateInfoList != null && checkResult.mUpdateInfoList.size() > 0) {
                url = checkResult.mUpdateInfoList.get(0).url;
            }

            if (url != null) {
                // Stored so that AboutUpdateDialogListener.onConfirm can start the download from
                // it.
                page.checkResult = checkResult;
                if (page.showFeature) {
                    Message message = page.getHandler().obtainMessage(3);
                    page.getHandler().sendMessage(message);
                } else {
                    page.refreshUpdateStateNow();
                    UpdateManager.getInstance().startDownload(checkResult);
                }
            } else {
                ToastUtil.show(R.string.setting_version_latest, 3000);
            }
        }
    }

    @Override
    public void onFinish(int errCode) {
        if (errCode != 0) {
            // For example, errCode -1 gives the setting_check_update_failed string followed by "
            // err:-1"; message 6 follows three seconds later.
            String errToast = page.getResources().getString(R.string.setting_check_update_failed) + " err:" + errCode;
            page.showToast(errToast);
            page.getHandler().sendMessageDelayed(page.getHandler().obtainMessage(6), 3000);
        }
    }
}
