/*
 * Supplies the settings row for the anonymous report switch. The title and description come from
 * string resources, the row is always visible with no notice dot, and its checked state is read
 * from ConfigStore under KEY, defaulting to on.
 */
package com.valbetec.westudy.main.ui.page;

import android.content.Context;

import com.valbetec.collectlib.baseui.QSwitchCheckBox;
import com.valbetec.mz.R;
import com.valbetec.westudy.config2.ConfigStore;
import com.valbetec.westudy.main.ui.setting.SwitchTwoTextSettingEntity;

/**
 * Settings switch of the daily anonymous report (SwitchManager keeps it under the same key).
 */
class ReportSwitchSettingEntity extends SwitchTwoTextSettingEntity {
    static final String KEY = "anonymous_report";

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.setting_report_switch);
    }

    @Override
    public String getSecondTitle(Context context) {
        return context.getString(R.string.setting_report_switch_desc);
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public boolean getDefaultValue() {
        return true;
    }

    @Override
    public boolean isNoticeDotVisible() {
        return false;
    }

    @Override
    public String getSettingKey(Context context) {
        return KEY;
    }

    @Override
    public boolean isChecked(Context context) {
        // Falls back to getDefaultValue, so the switch shows as on until a value is stored.
        return ConfigStore.getBoolean(context, KEY, getDefaultValue());
    }

    /**
     * Left empty, so a toggle writes nothing to ConfigStore from this class.
     */
    @Override
    public void onCheckedChange(Context context, boolean isChecked) {
    }

    @Override
    public void onCheckBoxClick(QSwitchCheckBox checkBox) {
    }
}
