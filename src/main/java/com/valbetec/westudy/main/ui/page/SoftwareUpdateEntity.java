package com.valbetec.westudy.main.ui.page;

import android.content.Context;
import android.view.View;

import com.valbetec.mz.R;
import com.valbetec.westudy.main.ui.setting.GenSettingEntity;

/**
 * Settings row for software update with a fixed progress value; clicks go through clickListener.
 */
class SoftwareUpdateEntity extends GenSettingEntity.KmSettingUpdatingTitleEntity {
    final AboutSoftwarePage page;
    final int progress;
    final View.OnClickListener clickListener;

    SoftwareUpdateEntity(AboutSoftwarePage aboutPage, int progress, View.OnClickListener listener) {
        this.page = aboutPage;
        this.progress = progress;
        this.clickListener = listener;
    }

    /**
     * The title comes from the page's resources; the context argument is not used.
     */
    public String getTitle(Context context) {
        return page.getResources().getString(R.string.software_update);
    }

    public int getProgress() {
        return this.progress;
    }

    public View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    /**
     * Left empty because clicks are handled by getClickListener.
     */
    public void onClick(Context context) {
    }

    public boolean isVisible() {
        return true;
    }
}
