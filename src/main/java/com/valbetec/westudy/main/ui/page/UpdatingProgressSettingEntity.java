package com.valbetec.westudy.main.ui.page;

import android.content.Context;
import android.view.View;

import com.valbetec.mz.R;
import com.valbetec.westudy.main.ui.setting.GenSettingEntity.KmSettingUpdatingTitleEntity;

    /**
     * Downloading row that keeps the progress given at construction. A changed value needs a new
     * instance.
     */
    class UpdatingProgressSettingEntity extends KmSettingUpdatingTitleEntity {
        final View.OnClickListener clickListener;
        final int progress;
        final SettingPage page;

        UpdatingProgressSettingEntity(SettingPage settingPage, int i, View.OnClickListener onClickListener) {
            this.page = settingPage;
            this.progress = i;
            this.clickListener = onClickListener;
        }

        @Override
        public String getTitle(Context context) {
            return this.page.getResources().getString(R.string.software_update);
        }

        @Override
        public int getProgress() {
            return this.progress;
        }

        @Override
        public View.OnClickListener getClickListener() {
            return this.clickListener;
        }

        /**
         * The row ignores clicks; the listener from getClickListener handles them.
         */
        @Override
        public void onClick(Context context) {
        }

        @Override
        public boolean isVisible() {
            return true;
        }
    }
