/*
 * Turns a change of a row's switch into SwitchTwoTextSettingEntity.setChecked, which saves the new
 * state on the entity's worker thread. The context used is the one captured when the row was
 * bound.
 */
package com.valbetec.westudy.main.ui.setting;

import android.content.Context;
import android.widget.CompoundButton;

/**
 * 开关CheckChange的Listener事件
 */
class SwitchCheckedChangeListener implements CompoundButton.OnCheckedChangeListener
{
    final SwitchTwoTextSettingEntity entity;
    final Context context;
    SwitchCheckedChangeListener(SwitchTwoTextSettingEntity entity, Context context){
        this.entity = entity;
        this.context = context;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked){
        entity.setChecked(context, isChecked);
    }
}
