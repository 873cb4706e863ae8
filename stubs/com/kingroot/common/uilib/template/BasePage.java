/*
 * Stand-in for the kingroot page framework (com.kingroot.common.uilib), which no registry serves.
 * A page builds its content view from its hooks and gets its activity's lifecycle and key events.
 */
package com.kingroot.common.uilib.template;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

public abstract class BasePage {

    public Context context;
    private View contentView;
    private Handler handler;

    public BasePage(Context context) {
        this.context = context;
    }

    /** Builds the page's view; called once, on the first getContentView(). */
    protected abstract View createView();

    /** Runs once the view is built. */
    protected void initViews() {
    }

    public View getContentView() {
        if (contentView == null) {
            contentView = createView();
            onViewBuilt();
        }
        return contentView;
    }

    void onViewBuilt() {
        initViews();
    }

    public Context getContext() {
        return context;
    }

    public Activity getActivity() {
        return context instanceof Activity ? (Activity) context : null;
    }

    public Intent getIntent() {
        Activity activity = getActivity();
        return activity == null ? null : activity.getIntent();
    }

    public LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(context);
    }

    public Resources getResources() {
        return context.getResources();
    }

    public String getString(int resId) {
        return context.getString(resId);
    }

    /** Resource ids written as long literals. */
    public String getString(long resId) {
        return context.getString((int) resId);
    }

    public Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    BasePage.this.handleMessage(msg);
                }
            };
        }
        return handler;
    }

    protected void handleMessage(Message msg) {
    }

    protected void onCreate(Bundle savedInstanceState) {
    }

    protected void onResume() {
    }

    protected void onPause() {
    }

    protected void onStop() {
    }

    protected void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    protected void onNewIntent(Intent intent) {
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Returns true when the page consumed the key. */
    protected boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}
