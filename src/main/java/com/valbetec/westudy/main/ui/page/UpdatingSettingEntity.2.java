package com.valbetec.westudy.main.ui.page;

import android.content.Context;
import android.view.View;

import com.valbetec.mz.R;
import com.valbetec.westudy.main.ui.setting.GenSettingEntity;

/**
 * 更新中状态按钮
 */
class UpdatingSettingEntity extends GenSettingEntity.KmSettingUpdatingTitleEntity {
    /**
     * Row shown while an update downloads. Progress is fixed when the row is built, so each new
     * value needs a new entity. Clicks go through clickListener, and onClick stays empty.
     */
    final AboutSoftwarePage page;
    final int progress;
    final View.OnClickListener clickListener;

    UpdatingSettingEntity(AboutSoftwarePage page, int progress, View.OnClickListener clickListener) {
        this.page = page;
        this.progress = progress;
        this.clickListener = clickListener;
    }

    @Override
    public String getTitle(Context context) {
        return page.getResources().getString(R.string.software_update);
    }

    @Override
    public int getProgress() {
        return progress;
    }

    @Override
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @Override
    public void onClick(Context context) {
        //NOOP
    }

    @Override
    public boolean isVisible() {
        return true;
    }
}
