package com.valbetec.westudy.app.service;

import android.content.Context;
import android.content.Intent;

import com.kingroot.common.framework.broadcast.BaseBroadcastReceiver;

/**
 * Screen off and connectivity changes, registered at runtime by the Application (screen off is
 * never delivered to manifest receivers): each one starts KeyService's tick with the action as
 * kc_key.
 */
public class KeyEventReceiver extends BaseBroadcastReceiver {

    @Override
    public void onReceiveBroadcast(Context context, Intent intent) {
        Intent service = new Intent(context, KeyService.class);
        service.putExtra("kc_key", intent.getAction());
        context.startService(service);
    }
}
