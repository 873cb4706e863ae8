package com.valbetec.westudy.main.ui.page;

import android.content.Context;

import com.valbetec.mz.R;
import com.valbetec.westudy.main.ui.setting.GenSettingEntity;

/**
 * 重新更新按钮
 */
class UpdateAgainSettingEntity extends GenSettingEntity.KmSettingUpdateAgainTitleEntity {
    final AboutSoftwarePage page;

    UpdateAgainSettingEntity(AboutSoftwarePage page) {
        this.page = page;
    }

    /**
     * Retry path: the same call as the check-update row, but without refreshing the cloud list
     * first.
     */
    @Override
    public void onClick(Context context) {
        page.startOrResumeDownload(true);
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public String getTitle(Context context) {
        return page.getResources().getString(R.string.software_update);
    }
}
