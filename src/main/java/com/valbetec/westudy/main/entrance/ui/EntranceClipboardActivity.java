/*
 * Shows a small floating panel that offers to collect the URL passed in the "clipboard_url" extra.
 * Opening the panel flags the float as showing in LikeManager, reports event 393030, and starts a
 * 5 s timer that closes the panel through TimeoutRunnable unless the user taps it first. A tap
 * runs startCollect, which marks the URL liked and either stores it or starts ParseRequestThread.
 * After 3 s, startCollect hands off to ClipboardDoneRunnable, which closes the panel 500 ms later.
 * The helper classes read the package-private view and URL fields directly.
 */
package com.valbetec.westudy.main.entrance.ui;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kingroot.common.network.NetworkUtils;
import com.kingroot.common.thread.ThreadUtils;
import com.kingroot.common.utils.system.ScreenUtils;
import com.valbetec.collectlib.baseui.FloatPanelActivity;
import com.valbetec.collectlib.baseui.MaterialProgressLoading;
import com.valbetec.collectlib.settings.LikeManager;
import com.valbetec.collectlib.network.report.StatHelper;
import com.valbetec.mz.R;
import com.valbetec.westudy.main.entrance.store.SettingsStore;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class EntranceClipboardActivity extends FloatPanelActivity {
    Context appContext;
    private LinearLayout floatLayout;
    ImageView iconView;
    MaterialProgressLoading progressView;
    TextView titleView;
    /**
     * Null if the extra is absent. The click listener, ParseCallback and ParseRequestThread read
     * it for reporting and storage.
     */
    String clipboardUrl;
    private boolean collecting;//点击收藏之后就不可以是取消收藏
    private ScheduledExecutorService scheduler;
    private ScheduledFuture timeoutFuture;
    private Runnable timeoutTask = new TimeoutRunnable(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = getApplicationContext();
        clipboardUrl = getIntent().getStringExtra("clipboard_url");//获取粘贴复制传递过来的url

        // closeFloat clears this flag again.
        LikeManager.getInstance().setFloatShowing(true);

        StatHelper.reportAsync(393030, new String[]{clipboardUrl});

        Window window = getWindow();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.type = WindowManager.LayoutParams.TYPE_TOAST;
        // Touches outside the panel go to the windows behind it, so the rest of the screen stays
        // usable.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.gravity = Gravity.TOP | Gravity.LEFT;
        // The panel is half the screen wide and flush with the right edge: on a 1080-pixel-wide
        // screen, width is 540 and x is 540.
        params.width = ScreenUtils.getScreenWidth() / 2;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.x = ScreenUtils.getScreenWidth() - params.width;
        // WRAP_CONTENT is -2, so params.height / 2 is -1 and y is half the screen height plus one,
        // for example 961 on a 1920-pixel-tall screen.
        params.y = ScreenUtils.getScreenHeight() / 2 - params.height / 2;
        params.windowAnimations = R.style.clipboard_float_view;
        params.format = PixelFormat.RGBA_8888;

        window.setAttributes(params);


        setContentView(R.layout.activity_entrance_clipboard);
        floatLayout = (LinearLayout) findViewById(R.id.clipboard_fv_ll);
        iconView = (ImageView) findViewById(R.id.clipboard_fv_iv);
        progressView = (MaterialProgressLoading) findViewById(R.id.clipboard_progress_iv);
        titleView = (TextView) findViewById(R.id.clipboard_fv_tv);

        floatLayout.setOnClickListener(new ClipboardClickListener(this));

        scheduleTimeout();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && !collecting) {//点击返回，如果没有点击收藏，返回取消按钮
            closeFloat();
            return true;
        }
        // While collecting, the back key falls through to FloatPanelActivity's handling instead of
        // closing the panel here.
        return super.onKeyDown(keyCode, event);
    }

    //开始收藏
    final void startCollect() {
        // Set first, so that from here on a back press no longer closes the panel.
        collecting = true;
        // Disabling clicks stops a second tap from starting another collection.
        floatLayout.setClickable(false);
        iconView.setClickable(false);
        titleView.setClickable(false);
        // Stops the 5 s timer so it cannot close the panel while the progress state is showing.
        cancelTimeout();
        iconView.setVisibility(View.GONE);
        progressView.startLoading();
        progressView.setVisibility(View.VISIBLE);
        titleView.setText(appContext.getString(R.string.clipboard_float_view_collection));

        // The done state appears after a fixed 3 s, regardless of when or whether the parse
        // finishes.
        ThreadUtils.postDelayed(new ClipboardDoneRunnable(this), 3000L);

        LikeManager.getInstance().setLiked(clipboardUrl, true);

        // A type of -1 is treated as no network. The URL is then stored with "0", the same value
        // ParseRequestThread stores when the parse call throws.
        if (NetworkUtils.getNetworkType(appContext) == -1) {//无网络
            SettingsStore.getInstance().put(clipboardUrl, "0");
        } else {
            new ParseRequestThread(this).startThread();
        }
    }

    //设置定时任务，如果5秒钟没有点击则销毁页面
    private void scheduleTimeout() {
        // The null check makes repeat calls no-ops, so each activity has at most one scheduler and
        // one timeout.
        if (scheduler == null) {
            scheduler = Executors.newScheduledThreadPool(1);
            // The first run comes after 5000 ms, then every 5000 ms until cancelled.
            // TimeoutRunnable cancels it on its first run.
            timeoutFuture = scheduler.scheduleWithFixedDelay(timeoutTask, 5000, 5000, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * cancel(true) may interrupt a running task. Nulling the future makes repeat calls no-ops. The
     * scheduler itself is shut down in onDestroy.
     */
    final void cancelTimeout() {
        if (timeoutFuture != null) {
            timeoutFuture.cancel(true);
            timeoutFuture = null;
        }
    }

    //关闭悬浮窗
    public void closeFloat() {
        // Called from the back key, TimeoutRunnable and DelayedFinishRunnable. It resets the flag
        // and clears the float-showing state that onCreate set.
        collecting = false;
        LikeManager.getInstance().setFloatShowing(false);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // scheduler is non-null here because onCreate always calls scheduleTimeout.
        scheduler.shutdownNow();
        finish();
    }
}
