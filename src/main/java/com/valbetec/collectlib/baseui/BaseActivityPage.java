/*
 * Base for activity-backed pages. It adds a guarded activity launch with a slide-right transition,
 * and it forwards status-bar styling of the page's activity window to StatusBarUtils.
 */
package com.valbetec.collectlib.baseui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.kingroot.common.uilib.template.ActivityPageTemplate;
import com.valbetec.collectlib.AnimIds;
import com.valbetec.collectlib.baseui.util.StatusBarUtils;

public abstract class BaseActivityPage extends ActivityPageTemplate {

    public BaseActivityPage(Context context) {
        this(context, null, null);
    }

    public BaseActivityPage(Context context, String title, String subtitle) {
        super(context, title, subtitle);
    }

    /**
     * Any Throwable from starting the activity or from setting the transition is swallowed, so a
     * failed launch never reaches the caller. The transition is applied only if startActivity
     * returned normally.
     */
    public void startActivitySafely(Intent intent){
        try {
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(AnimIds.slide_right_in, AnimIds.slide_right_out);
        } catch (Throwable e) {
        }

    }

    @SuppressLint("NewApi")
    protected void applyStatusBarView(View statusBarView) {
        // getActivity() must be non-null when this runs, because its window is passed straight on;
        // applyStatusBarColor below has the same requirement.
        StatusBarUtils.applyStatusBarView(getActivity().getWindow(), statusBarView);
    }

    @SuppressLint("NewApi")
    protected void applyStatusBarColor(int colorId) {
        StatusBarUtils.applyStatusBarColor(getActivity().getWindow(), colorId);
    }
}
