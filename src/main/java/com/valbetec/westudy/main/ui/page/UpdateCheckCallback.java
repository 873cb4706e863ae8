/*
 * Receives the stages of an update check for the settings page. With showProgress set, onStart
 * sends message 1 and a result schedules message 6 three seconds later; a failed check shows a
 * toast with the error code and schedules the same message. A result with a download URL is stored
 * on the page, then either passed on as message 3 when showFeature is set or downloaded at once
 * after a refresh; a result with no URL shows the latest-version toast.
 */
package com.valbetec.westudy.main.ui.page;

import android.os.Message;

import com.kingroot.common.utils.app.ToastUtil;
import com.valbetec.mz.R;
import com.valbetec.westudy.network.update.CheckResult;
import com.valbetec.westudy.network.update.UpdateCheckListener;
import com.valbetec.westudy.network.update.UpdateManager;

    class UpdateCheckCallback implements UpdateCheckListener {
        final SettingPage page;
        final boolean showProgress;

        UpdateCheckCallback(SettingPage settingPage, boolean showProgress) {
            this.page = settingPage;
            this.showProgress = showProgress;
        }

        @Override
        public void onStart() {
            if (this.showProgress) {
                this.page.getHandler().sendEmptyMessage(1);
            }
        }

        @Override
        public void onFinish(int errCode) {
            if (errCode != 0) {
                this.page.showToast(this.page.getResources().getString(R.string.setting_check_update_failed) + " err:" + errCode);
                this.page.getHandler().sendMessageDelayed(this.page.getHandler().obtainMessage(6), 3000);
            }
        }

        @Override
        public void onResult(CheckResult checkResult) {
            if (this.showProgress) {
                // If the page reports its checking dialog hidden, the result is dropped entirely:
                // nothing is stored, downloaded or toasted.
                if (this.page.isCheckingDialogHidden()) {
                    return;
                }
                this.page.getHandler().sendMessageDelayed(this.page.getHandler().obtainMessage(6), 3000);
            }
            if (checkResult.err == 0) {
                // Only the first entry of the update list is checked; a null or empty list counts
                // as no URL and falls through to the latest-version toast.
                if ((checkResult.mUpdateInfoList != null && checkResult.mUpdateInfoList.size() > 0
                        ? checkResult.mUpdateInfoList.get(0).url : null) != null) {
                    // Stored before branching, because SettingUpdateDialogListener later starts the
                    // download from page.checkResult.
                    this.page.checkResult = checkResult;
                    if (this.page.showFeature) {
                        Message message = this.page.getHandler().obtainMessage(3);
                        this.page.getHandler().sendMessage(message);
                        return;
                    }
                    this.page.postRefreshNow();
                    UpdateManager.getInstance().startDownload(checkResult);
                    return;
                }
                ToastUtil.show(R.string.setting_version_latest, 3000L);
            }
        }
    }
