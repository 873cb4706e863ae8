/*
 * Settings row on the about page that opens InstructionsActivity. Its title comes from a string
 * resource, it never shows a notice dot and it is always visible. A click launches the activity
 * through the page's startActivitySafely, using the click's context.
 */
package com.valbetec.westudy.main.ui.page;

import android.content.Context;
import android.content.Intent;

import com.kingroot.common.utils.app.AppContext;
import com.valbetec.mz.R;
import com.valbetec.westudy.main.ui.InstructionsActivity;
import com.valbetec.westudy.main.ui.setting.SettingArrowEntity;

/**
 * 使用说明按钮，点击跳转到说明页
 */
class InstructionSettingEntity extends SettingArrowEntity {
    final AboutSoftwarePage page;

    InstructionSettingEntity(AboutSoftwarePage page) {
        this.page = page;
    }

    @Override
    public String getTitle(Context context) {
        return AppContext.get().getString(R.string.about_instruction_page);
    }

    @Override
    public void onClick(Context context) {
        Intent intent = new Intent(context, InstructionsActivity.class);
        page.startActivitySafely(intent);
    }

    @Override
    public boolean isNoticeDotVisible() {
        return false;
    }

    @Override
    public boolean isVisible() {
        return true;
    }
}
