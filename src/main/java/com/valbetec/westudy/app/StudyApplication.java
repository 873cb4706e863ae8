package com.valbetec.westudy.app;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.avos.avoscloud.AVOSCloud;
import com.kingroot.common.app.MyApplication;
import com.kingroot.common.framework.core.FrameworkContext;
import com.kingroot.common.utils.app.AppContext;
import com.valbetec.westudy.app.service.CollectService;
import com.valbetec.westudy.app.service.KeyEventReceiver;
import com.valbetec.westudy.main.entrance.clipboard.ClipboardService;
import com.valbetec.westudy.main.entrance.receiver.ParseRetryReceiver;

/**
 * The app's start: sets the static context holders before any component runs, and registers the
 * runtime receivers (connectivity changes reach only those from Android 7 on).
 */
public class StudyApplication extends MyApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        FrameworkContext.setContext(this);
        AppContext.set(this);
        // the cloud store of the synced articles and the signed-in user (app id and key are settings)
        AVOSCloud.initialize(this, "YOUR_AVOS_APP_ID", "YOUR_AVOS_APP_KEY");
        registerReceiver(new ParseRetryReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // collect entrances and background services: the clipboard listener, the collect runner,
        // and screen off / connectivity ticking KeyService
        startService(new Intent(this, ClipboardService.class));
        CollectService.start();
        IntentFilter keys = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        keys.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(new KeyEventReceiver(), keys);
    }
}
