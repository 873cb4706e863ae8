/*
 * Stand-in for the kingroot broadcast receiver base (com.kingroot.common.framework.broadcast),
 * which no registry serves: hands each broadcast to onReceiveBroadcast.
 */
package com.kingroot.common.framework.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class BaseBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        onReceiveBroadcast(context, intent);
    }

    public abstract void onReceiveBroadcast(Context context, Intent intent);
}
