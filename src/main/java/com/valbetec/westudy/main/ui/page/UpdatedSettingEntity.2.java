package com.valbetec.westudy.main.ui.page;

import android.content.Context;

import com.valbetec.mz.R;
import com.valbetec.westudy.main.ui.setting.GenSettingEntity;

/**
 * Row for a finished download. Tapping it does nothing, and it shares the software_update title
 * with the other update rows.
 */
class UpdatedSettingEntity extends GenSettingEntity.KmSettingUpdatedTitleEntity {
    final AboutSoftwarePage page;
    UpdatedSettingEntity(AboutSoftwarePage page) {
        this.page = page;
    }

    @Override
    public void onClick(Context context) {
        //NOOP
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
