/*
 * Shows the software update row while a download runs, with a progress value and a click listener
 * supplied by the creating page. Both are fixed at construction, so showing new progress takes a
 * new entity; the row's own onClick is empty, and the supplied listener is handed out through
 * getClickListener.
 */
package com.valbetec.westudy.main.ui.page;

import android.content.Context;
import android.view.View;

import com.valbetec.mz.R;
import com.valbetec.collectlib.baseui.BaseListPage;
import com.valbetec.westudy.main.ui.setting.KmSettingUpdatingTitleEntity;

    class UpdatingSettingEntity extends KmSettingUpdatingTitleEntity {
        final View.OnClickListener clickListener;
        final int progress;
        final BaseListPage page;

        UpdatingSettingEntity(BaseListPage settingPage, int progress, View.OnClickListener onClickListener) {
            this.page = settingPage;
            this.progress = progress;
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

        @Override
        public void onClick(Context context) {
        }

        @Override
        public boolean isVisible() {
            return true;
        }
    }
