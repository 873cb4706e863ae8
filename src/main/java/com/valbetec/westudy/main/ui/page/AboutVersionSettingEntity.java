/*
 * Supplies the about row of the settings list: a title from app resources, a version line built
 * from the current version name, a new-version flag, and a click that opens AboutSoftActivity. The
 * owning SettingPage is used both for resources and for starting the activity, so the entity needs
 * a live page.
 */
package com.valbetec.westudy.main.ui.page;

import android.content.Context;
import android.content.Intent;

import com.kingroot.common.utils.app.AppContext;
import com.valbetec.mz.R;
import com.valbetec.westudy.main.ui.AboutSoftActivity;
import com.valbetec.westudy.main.ui.setting.KmSettingVersionTitleEntity;
import com.valbetec.westudy.network.update.UpdateConfig;
import com.valbetec.westudy.network.update.UpdateManager;

    class AboutVersionSettingEntity extends KmSettingVersionTitleEntity {
        final SettingPage page;

        AboutVersionSettingEntity(SettingPage settingPage) {
            this.page = settingPage;
        }

        @Override
        public boolean enableDpSmaller() {
            return true;
        }

        @Override
        public boolean showNewFlag() {
            // The flag shows only while UpdateManager reports a newer version and UpdateConfig
            // says the flag has not been dismissed; either one false hides it.
            return UpdateManager.getInstance().hasNewVersion() && !UpdateConfig.isNewFlagDismissed();
        }

        @Override
        public String getVersion(Context context) {
            // Fills the format placeholder of setting_cur_version with the version name looked up
            // by AboutSoftwarePage, passing true to that lookup.
            return String.format(this.page.getResources().getString(R.string.setting_cur_version), new Object[]{AboutSoftwarePage.getVersionName(context, true)});
        }

        @Override
        public String getTitle(Context context) {
            return AppContext.get().getString(R.string.about_page);
        }

        @Override
        public void onClick(Context context) {
            this.page.startActivitySafely(new Intent(context, AboutSoftActivity.class));
        }

        @Override
        public boolean isVisible() {
            return true;
        }
    }
