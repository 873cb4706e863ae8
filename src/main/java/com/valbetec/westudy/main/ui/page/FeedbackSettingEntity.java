/*
 * Defines the always-visible feedback row of the settings list, a SettingArrowEntity whose title
 * comes from the feedback string and whose click hands the context to FeedbackHelper.openFeedback.
 */
package com.valbetec.westudy.main.ui.page;

import android.content.Context;

import com.kingroot.common.utils.app.AppContext;
import com.valbetec.mz.R;
import com.valbetec.westudy.main.feedback.FeedbackHelper;
import com.valbetec.westudy.main.ui.setting.SettingArrowEntity;

    class FeedbackSettingEntity extends SettingArrowEntity {
        final SettingPage page;

        FeedbackSettingEntity(SettingPage settingPage) {
            this.page = settingPage;
        }

        @Override
        public String getTitle(Context context) {
            return AppContext.get().getString(R.string.feedback);
        }

        @Override
        public void onClick(Context context) {
            FeedbackHelper.openFeedback(context);
        }

        @Override
        public boolean isVisible() {
            return true;
        }

        /**
         * Returns false unconditionally, so this row never shows a notice dot.
         */
        @Override
        public boolean isNoticeDotVisible() {
            return false;
        }
    }
