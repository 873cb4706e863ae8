/*
 * Draws a three-step slider: a grey line with a small dot at each step and a larger blue knob on
 * the current step, which starts at the middle one. Positions come from setViewWidth and
 * setViewHeight, so both must be set before it draws sensibly. Touches do nothing while the width
 * is zero, and only a finger release moves the knob.
 */
package com.valbetec.westudy.main.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A slider with three steps (small, normal, large text) on a line. Lifting the finger snaps to the
 * nearest step and tells the listener when the step changed.
 */
public class RangeSliderView extends View {
    private static final int STEPS = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private int viewWidth;
    private int viewHeight;
    private int current = 1;
    private SlideListener listener;

    public RangeSliderView(Context context) {
        this(context, null);
    }

    public RangeSliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The knob radius is 8 dp in pixels. The end steps are inset by it, so the knob stays
        // inside the view.
        radius = 8 * context.getResources().getDisplayMetrics().density;
    }

    public void setOnSlideListener(SlideListener listener) {
        this.listener = listener;
    }

    /** The size the steps are laid out in, taken from the measured view once it is laid out. */
    public void setViewWidth(int width) {
        viewWidth = width;
        invalidate();
    }

    public void setViewHeight(int height) {
        viewHeight = height;
        invalidate();
    }

    private float stepX(int index) {
        // Spreads the steps evenly from radius to width minus radius: width 300 with radius 16
        // puts them at 16, 150 and 284.
        return radius + index * (viewWidth - 2 * radius) / (STEPS - 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = viewHeight / 2f;
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(radius / 4);
        canvas.drawLine(stepX(0), y, stepX(STEPS - 1), y, paint);
        for (int i = 0; i < STEPS; i++) {
            canvas.drawCircle(stepX(i), y, radius / 2, paint);
        }
        paint.setColor(0xFF2B8AE2);
        canvas.drawCircle(stepX(current), y, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && viewWidth > 0) {
            float step = (viewWidth - 2 * radius) / (STEPS - 1);
            // Rounds to the nearest step: with step 134 and radius 16, x 90 gives 74/134 ≈ 0.55,
            // which is step 1. Values out of range are clamped next.
            int index = Math.round((event.getX() - radius) / step);
            index = Math.max(0, Math.min(STEPS - 1, index));
            if (index != current) {
                current = index;
                invalidate();
                if (listener != null) {
                    listener.onSlide(index);
                }
            }
        }
        // Returning true for down and move too keeps the gesture here, so the up event arrives.
        return true;
    }
}
