package com.valbetec.sdkcollect.router;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

/**
 * Carries the services' results to the pages (EXCHANGE_DONE, LOGIN_OK, ...): an action with a
 * Bundle of extras goes out as a broadcast held to this app's package, so a sender in the service
 * reaches the receivers registered here and the ones the manifest declares.
 */
public class MainRouter {

    public static void send(Context context, Bundle extras, String action) {
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.sendBroadcast(intent);
    }

    public static void registerReceiver(Context context, BroadcastReceiver receiver, String[] actions) {
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        context.registerReceiver(receiver, filter);
    }

    public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        context.unregisterReceiver(receiver);
    }
}
