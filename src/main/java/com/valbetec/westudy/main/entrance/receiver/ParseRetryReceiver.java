/*
 * On a broadcast with a non-empty action, and only when getNetworkType returns something other
 * than -1, re-submits every pending parse kept in SettingsStore to EngineFacade. Each entry's key
 * is the URL and its value is the type. ParseCallback removes an entry when its parse returns.
 */
package com.valbetec.westudy.main.entrance.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.kingroot.common.framework.broadcast.BaseBroadcastReceiver;
import com.kingroot.common.network.NetworkUtils;
import com.valbetec.sdkcollect.studyengine.EngineFacade;
import com.valbetec.sdkcollect.studyengine.parser.ParseParam;
import com.valbetec.westudy.main.entrance.store.SettingsStore;

import java.util.Map;

public class ParseRetryReceiver  extends BaseBroadcastReceiver{
    @Override
    public void onReceiveBroadcast(Context context, Intent intent) {
        if(intent!=null&&!TextUtils.isEmpty(intent.getAction()))
        {
            if(-1!=NetworkUtils.getNetworkType(context)) //联网
            {
                Map<String, ?> entries= SettingsStore.getInstance().getAll();
                for(Map.Entry<String, ?> entry:entries.entrySet())
                {
                    String key=entry.getKey();
                    // The value is turned into text and parsed as an int. A value that is not a
                    // decimal integer makes Integer.valueOf throw, which ends the loop.
                    String typeStr=""+entry.getValue();
                    int type=Integer.valueOf(typeStr);
                    ParseParam param=null;
                    // Types 0 and 1 are passed through to ParseParam, and any other stored value
                    // becomes -1. ParseCallback still receives the original type.
                    if(type==0)
                        param=new ParseParam(key,false,0);
                    else if(type==1)
                        param=new ParseParam(key,false,1);
                    else
                        param=new ParseParam(key,false,-1);
                    EngineFacade.getInstance().parse(param,new ParseCallback(this,key,type),null);
                }
            }
        }
    }

}
