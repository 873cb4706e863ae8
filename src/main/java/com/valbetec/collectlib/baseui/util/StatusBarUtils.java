/*
 * Sets the status bar colour, either given directly or taken from a view's solid background.
 */
package com.valbetec.collectlib.baseui.util;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * Tints the status bar, either with a colour or with the background colour of a title view.
 */
public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    public static void applyStatusBarColor(Window window, int color) {
        // Window.setStatusBarColor exists from API 21; on older versions nothing happens.
        if (window != null && Build.VERSION.SDK_INT >= 21) {
            window.setStatusBarColor(color);
        }
    }

    public static void applyStatusBarView(Window window, View statusBarView) {
        if (statusBarView == null) {
            return;
        }
        Drawable background = statusBarView.getBackground();
        // Only a ColorDrawable background supplies a colour; any other background leaves the bar
        // unchanged.
        if (background instanceof ColorDrawable) {
            applyStatusBarColor(window, ((ColorDrawable) background).getColor());
        }
    }
}
