package com.valbetec.westudy.main.entrance.floatwindow;

import android.content.Intent;

import com.kingroot.common.framework.service.BaseService;
import com.kingroot.common.thread.ThreadUtils;
import com.valbetec.westudy.main.entrance.ui.EntranceShareActivity;

/**
 * Shows the share confirmation panel over whatever app shared, then takes the float windows down
 * and stops once the panel has run its course (collecting, collected at 1.5 s, gone at 2 s).
 */
public class FloatWindowService extends BaseService {

    @Override
    protected void onHandleIntent(Intent intent) {
        super.onHandleIntent(intent);
        Intent panel = new Intent(this, EntranceShareActivity.class);
        panel.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(panel);
        ThreadUtils.postDelayed(new DismissRunnable(this), 2500L);
    }

    void dismissFloatWindow() {
        FloatWindowManager.getInstance().dismiss();
        stopSelf();
    }
}
