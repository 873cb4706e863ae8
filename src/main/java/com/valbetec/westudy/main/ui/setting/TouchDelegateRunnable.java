/*
 * Widens a view's touch area. When run, it takes the target's hit rectangle in its parent's
 * coordinates, grows each side by the given amounts and installs the result as the parent's
 * TouchDelegate.
 */
package com.valbetec.westudy.main.ui.setting;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

/**
 * 扩大触碰事件Runnable
 */
final class TouchDelegateRunnable implements Runnable
{
    final View target;
    final int left;
    final int top;
    final int right;
    final int bottom;
    final View parentView;
    TouchDelegateRunnable(View target, int left, int top,
            int right, int bottom, View parentView)
    {
        this.target = target;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.parentView = parentView;
    }
    
    @Override
    public void run()
    {
        Rect bounds = new Rect();
        target.getHitRect(bounds);
        
        // Left and top move outward by subtraction, right and bottom by addition; a hit rect of
        // 100,20,160,60 with 16 for the sides and 8 for top and bottom becomes 84,12,176,68.
        bounds.left -= left;
        bounds.top -= top;
        bounds.right += right;
        bounds.bottom += bottom;
        
        TouchDelegate touchDelegate = new TouchDelegate(bounds, target);
        parentView.setTouchDelegate(touchDelegate);
    }
}
