/*
 * Settings row for checking updates on the about page. Its title and current-version text come
 * from string resources. It shows the new flag while a newer version exists and the flag has not
 * been dismissed. A click refreshes the cloud list and then asks the page to start or resume the
 * download.
 */
package com.valbetec.westudy.main.ui.page;

import android.content.Context;

import com.valbetec.collectlib.network.cloudlist.CloudListManager;
import com.valbetec.mz.R;
import com.valbetec.westudy.main.ui.setting.KmSettingVersionTitleEntity;
import com.valbetec.westudy.network.update.UpdateConfig;
import com.valbetec.westudy.network.update.UpdateManager;

/**
 * 检查更新按钮
 */
class CurrentVersionSettingEntity extends KmSettingVersionTitleEntity {
    final AboutSoftwarePage page;

    CurrentVersionSettingEntity(AboutSoftwarePage page) {
        this.page = page;
    }

    @Override
    public boolean enableDpSmaller() {
        return true;
    }

    @Override
    public boolean showNewFlag() {
        //判断当前是否有新版本
        return UpdateManager.getInstance().hasNewVersion() && !UpdateConfig.isNewFlagDismissed();
    }

    @Override
    public String getVersion(Context context) {
        // The format string receives getVersionName(context, true), while NewVersionSettingEntity
        // passes false for its own row.
        return String.format(page.getResources().getString(R.string.setting_cur_version), AboutSoftwarePage.getVersionName(context, true));
    }

    @Override
    public String getTitle(Context context) {
        return page.getResources().getString(R.string.software_update);
    }

    @Override
    public void onClick(Context context) {
        CloudListManager.getInstance().refresh();
        page.startOrResumeDownload(true);
    }

    @Override
    public boolean isVisible() {
        return true;
    }
}
