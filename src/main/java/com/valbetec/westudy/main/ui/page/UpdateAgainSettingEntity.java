package com.valbetec.westudy.main.ui.page;

import android.content.Context;

import com.valbetec.mz.R;
import com.valbetec.westudy.main.ui.setting.GenSettingEntity.KmSettingUpdateAgainTitleEntity;

    /**
     * Update row offered after an earlier attempt. Clicking starts the update again.
     */
    class UpdateAgainSettingEntity extends KmSettingUpdateAgainTitleEntity {
        final SettingPage page;

        UpdateAgainSettingEntity(SettingPage settingPage) {
            this.page = settingPage;
        }

        @Override
        public void onClick(Context context) {
            this.page.startUpdate(true);
        }

        @Override
        public boolean isVisible() {
            return true;
        }

        @Override
        public String getTitle(Context context) {
            return this.page.getResources().getString(R.string.software_update);
        }
    }
