/*
 * Shows a full-width panel at the top of the screen over a dimmed background while a shared item
 * is collected. Only timers drive the sequence. ShowCollectedRunnable swaps the collecting text
 * for the collected text after 1.5 s, and FinishShareRunnable calls dismiss 500 ms after that, so
 * the panel stays up for about 2 s before it slides away.
 */
package com.valbetec.westudy.main.entrance.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kingroot.common.thread.ThreadUtils;
import com.valbetec.collectlib.baseui.FloatPanelActivity;
import com.valbetec.mz.R;

public class EntranceShareActivity extends FloatPanelActivity {
    private boolean sharing;
    private RelativeLayout layout;
    /**
     * Package-private so that ShowCollectedRunnable can toggle their visibility.
     */
    TextView collectingView;
    TextView collectedView;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.type = WindowManager.LayoutParams.TYPE_TOAST;
        // FLAG_DIM_BEHIND together with the dimAmount of 0.5 below darkens everything behind the
        // panel to half brightness.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.x = 0;
        params.y = 0;
        params.dimAmount = 0.5f;
        params.windowAnimations = R.style.share_float_view;

        window.setAttributes(params);
        setContentView(R.layout.activity_entrance_share);
        layout = (RelativeLayout)findViewById(R.id.share_float_layout);
        collectingView = (TextView) findViewById(R.id.collecting_tv);
        collectedView = (TextView) findViewById(R.id.collected_tv);

        sharing = true;

        ThreadUtils.postDelayed(new ShowCollectedRunnable(this), 1500L);
    }

    public void dismiss() {
        sharing = false;
        // Moves the layout from its place upward by one full parent height while X stays fixed, so
        // the panel slides off the top over 500 ms.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, -1.0f);
        animation.setDuration(500);
        layout.startAnimation(animation);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }
}
