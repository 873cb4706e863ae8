/*
 * Shows the splash layout and, while building the content view, starts a FinishTimer kept in
 * countDownTimer; onCreate and onDestroy add nothing to the base page.
 */
package com.valbetec.westudy.main.ui.page;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import com.valbetec.collectlib.baseui.BaseActivityPage;
import com.valbetec.mz.R;

public class SplashPage extends BaseActivityPage {

    CountDownTimer countDownTimer;

    public SplashPage(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected View createContentView() {
        View view = getLayoutInflater().inflate(R.layout.activity_splash, null);
        applyStatusBarColor(-1);
        /**开启1.5秒计时器*/
        countDownTimer = new FinishTimer(this,1500,1500);
        // Starting here ties the timer to content view creation, so it begins once the layout is
        // inflated rather than in onCreate.
        countDownTimer.start();
        return view;
    }
}
