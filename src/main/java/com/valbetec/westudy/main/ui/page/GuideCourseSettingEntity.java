/*
 * Defines the always-visible guide course row, which opens GuideCourseActivity with a right-slide
 * transition and never shows a notice dot.
 */
package com.valbetec.westudy.main.ui.page;

import android.content.Context;
import android.content.Intent;

import com.kingroot.common.utils.app.AppContext;
import com.valbetec.mz.R;
import com.valbetec.westudy.main.ui.GuideCourseActivity;
import com.valbetec.westudy.main.ui.setting.SettingArrowEntity;

    class GuideCourseSettingEntity extends SettingArrowEntity {
        final SettingPage page;

        GuideCourseSettingEntity(SettingPage settingPage) {
            this.page = settingPage;
        }

        @Override
        public String getTitle(Context context) {
            return AppContext.get().getString(R.string.guide_course);
        }

        @Override
        public void onClick(Context context) {
            context.startActivity(new Intent(context, GuideCourseActivity.class));
            // overridePendingTransition must come right after startActivity to apply to that
            // launch; it is called on the page's activity rather than on the passed context, so
            // the page must still be attached to an activity when the row is clicked.
            this.page.getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        }

        @Override
        public boolean isVisible() {
            return true;
        }

        @Override
        public boolean isNoticeDotVisible() {
            return false;
        }
    }
