/*
 * Worker that stores a switch setting. It reads a context and a Boolean from its parameters,
 * writes the value under the entity's setting key in ConfigStore, then posts a
 * SwitchSettingRunnable to report the change.
 */
package com.valbetec.westudy.main.ui.setting;

import android.content.Context;

import com.kingroot.common.thread.WorkerThread;
import com.kingroot.common.thread.ThreadParam;
import com.kingroot.common.thread.ThreadUtils;
import com.valbetec.westudy.config2.ConfigStore;

import java.util.List;

/**
 * 开关的thread类
 */
class SwitchSettingThread extends WorkerThread
{
    
    final SwitchTwoTextSettingEntity entity;

    SwitchSettingThread(SwitchTwoTextSettingEntity entity){
        super();
        this.entity = entity;
    }
    
    @Override
    @SuppressWarnings("unchecked")
    public void run(ThreadParam param)
    {
        // Index 0 must be the Context and index 1 a Boolean, the order setChecked builds; any
        // other contents fail the casts.
        List<Object> dataList = param.getParams();
        Context context = (Context)dataList.get(0);
        boolean isChecked = ((Boolean)dataList.get(1)).booleanValue();
        
        String key = entity.getSettingKey(context);
        ConfigStore.putBoolean(context, key, isChecked);
        ThreadUtils.post(new SwitchSettingRunnable(this, context, isChecked));
    }
}
