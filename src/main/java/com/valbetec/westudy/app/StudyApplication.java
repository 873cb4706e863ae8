package com.valbetec.westudy.app;

import android.content.Intent;

import com.kingroot.common.app.MyApplication;
import com.kingroot.common.framework.core.FrameworkContext;
import com.kingroot.common.utils.app.AppContext;
import com.valbetec.westudy.app.service.CollectService;
import com.valbetec.westudy.main.entrance.clipboard.ClipboardService;

/**
 * The app's start: sets the static context holders before any component runs.
 */
public class StudyApplication extends MyApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        FrameworkContext.setContext(this);
        AppContext.set(this);
        // collect entrances and background services: the clipboard listener, the collect runner
        startService(new Intent(this, ClipboardService.class));
        CollectService.start();
    }
}
