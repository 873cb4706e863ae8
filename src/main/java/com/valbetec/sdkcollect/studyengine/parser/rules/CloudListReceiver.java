/*
 * Starts a RulesUpdateThread for a cloud-list update broadcast whose list id is 40569; a broadcast
 * with any other action or list id does nothing.
 */
package com.valbetec.sdkcollect.studyengine.parser.rules;

import android.content.Context;
import android.content.Intent;

import com.kingroot.common.framework.broadcast.BaseBroadcastReceiver;

/**
 * Broadcast receiver for CloudList's update.
 */
public class CloudListReceiver extends BaseBroadcastReceiver
{
    @Override
    public void onReceiveBroadcast(Context context, Intent intent) {
        if (!intent.getAction().equals("com.valbetec.westudy.action.CLOUD_LIST_UPDATE")){
            return;
        }

        // A missing extra gives 0, which never equals 40569, so no update starts.
        int listId = intent.getIntExtra("cloud_list_id", 0);
        if (40569 == listId){
            RulesUpdateThread updateThread = new RulesUpdateThread(this);
            updateThread.startThread();
        }
    }
}
