/*
 * Forwards a tap on a settings row's switch to the SwitchTwoTextSettingEntity it was built with,
 * casting the tapped view to QSwitchCheckBox for onCheckBoxClick.
 */
package com.valbetec.westudy.main.ui.setting;

import android.view.View;

import com.valbetec.collectlib.baseui.QSwitchCheckBox;

/**
 * 开关Click的Listener事件
 */
class CheckBoxClickListener implements View.OnClickListener
{
    final SwitchTwoTextSettingEntity entity;
    CheckBoxClickListener(SwitchTwoTextSettingEntity entity){
        this.entity = entity;
    }
    @Override
    public void onClick(View v){
        entity.onCheckBoxClick((QSwitchCheckBox)v);
    }
}
