/*
 * View subclass for floating content that keeps window layout params and reports width and height
 * from its own fields. It is built the same way as FloatBubbleView.
 */
package com.valbetec.westudy.main.entrance.floatwindow;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

public class FloatContentView extends View {
    private WindowManager.LayoutParams params;
    private int width;
    private int height;

    public FloatContentView(Context context) {
        super(context);
    }

    public int getViewWidth() {
        return width;
    }


    /**
     * Returns the height field, not the result of View.getHeight.
     */
    public int getViewHeight() {
        return height;
    }

    public void setParams(WindowManager.LayoutParams params) {
        this.params = params;
    }
}
