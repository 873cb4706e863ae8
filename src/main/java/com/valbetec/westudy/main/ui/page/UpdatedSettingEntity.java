/*
 * Shows the software update row in its updated state for any BaseListPage; the row is always
 * visible, takes its title from the page's resources, and its own onClick does nothing.
 */
package com.valbetec.westudy.main.ui.page;

import android.content.Context;

import com.valbetec.mz.R;
import com.valbetec.collectlib.baseui.BaseListPage;
import com.valbetec.westudy.main.ui.setting.KmSettingUpdatedTitleEntity;

    class UpdatedSettingEntity extends KmSettingUpdatedTitleEntity {
        final BaseListPage page;

        UpdatedSettingEntity(BaseListPage settingPage) {
            this.page = settingPage;
        }

        @Override
        public void onClick(Context context) {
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
