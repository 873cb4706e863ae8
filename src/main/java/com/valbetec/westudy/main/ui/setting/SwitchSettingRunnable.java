/*
 * Delivers a saved switch state back to the entity: run calls onCheckedChange through the
 * SwitchSettingThread that posted it, passing the context and value that thread stored.
 */
package com.valbetec.westudy.main.ui.setting;

import android.content.Context;

/**
 * 开关的thread线程执行类
 */
class SwitchSettingRunnable implements Runnable
{
    final SwitchSettingThread thread;
    final Context context;
    final boolean isChecked;
    
    SwitchSettingRunnable(SwitchSettingThread thread, Context context, boolean isChecked){
        this.thread = thread;
        this.context = context;
        this.isChecked = isChecked;
    }

    @Override
    public void run() {
        thread.entity.onCheckedChange(context, isChecked);
    }
}
