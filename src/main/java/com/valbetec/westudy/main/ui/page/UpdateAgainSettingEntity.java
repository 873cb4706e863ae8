/*
 * Backs a software update row that either a SettingPage or an AboutSoftwarePage can own; each
 * constructor sets exactly one of page and aboutPage and leaves the other null.
 */
package com.valbetec.westudy.main.ui.page;

import android.content.Context;

import com.valbetec.mz.R;
import com.valbetec.westudy.main.ui.setting.KmSettingUpdateAgainTitleEntity;

    /**
     * Update row offered after an earlier attempt. Clicking starts the update again, on the page
     * that made the row.
     */
    class UpdateAgainSettingEntity extends KmSettingUpdateAgainTitleEntity {
        final SettingPage page;
        final AboutSoftwarePage aboutPage;

        UpdateAgainSettingEntity(SettingPage settingPage) {
            this.page = settingPage;
            this.aboutPage = null;
        }

        UpdateAgainSettingEntity(AboutSoftwarePage aboutPage) {
            this.page = null;
            this.aboutPage = aboutPage;
        }

        @Override
        public void onClick(Context context) {
            // The null check on page picks the owner: a SettingPage restarts through
            // startUpdate(true), an AboutSoftwarePage through startOrResumeDownload(true).
            if (this.page != null) {
                this.page.startUpdate(true);
            } else {
                this.aboutPage.startOrResumeDownload(true);
            }
        }

        @Override
        public boolean isVisible() {
            return true;
        }

        @Override
        public String getTitle(Context context) {
            // The title comes from the click context's resources, so it works whichever page owns
            // the row.
            return context.getResources().getString(R.string.software_update);
        }
    }
