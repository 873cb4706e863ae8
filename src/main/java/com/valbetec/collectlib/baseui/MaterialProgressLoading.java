/*
 * Draws a circular loading indicator: a stroked rim circle on every frame and, while spinning, a
 * bar arc on top of it. The constructor reads the styled attributes over dp defaults and sets up
 * both paints. onSizeChanged fits the circle bounds to the view, and onDraw draws into those
 * bounds. startLoading and stopLoading flip the spinning state, which onDraw reads to decide
 * whether to advance the bar and schedule the next frame.
 */
package com.valbetec.collectlib.baseui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.valbetec.collectlib.StyleableIds;

/**
 * A material spinner: a bar arc turning on a rim circle while loading. Styled by the
 * MaterialProgressLoading attributes (matProg_*); startLoading/stopLoading turn it on and off.
 */
public class MaterialProgressLoading extends View {
    private int barColor = 0xAA000000;
    private int rimColor = 0x00FFFFFF;
    private int barWidth;
    private int rimWidth;
    private int circleRadius;
    private boolean fillRadius;
    private boolean linearProgress;
    /** degrees per second */
    private float spinSpeed = 230f;
    /**
     * Milliseconds for one grow-and-shrink cycle of the bar; onDraw takes the time modulo this
     * value unless linearProgress is set, so it must not be zero.
     */
    private int barSpinCycleTime = 460;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circleBounds = new RectF();
    /**
     * Set by startLoading and cleared by stopLoading; onDraw draws the bar and keeps animating
     * only while it is true.
     */
    private boolean spinning;
    /**
     * Bar rotation in degrees, kept in [0, 360).
     */
    private float angle;
    /**
     * Uptime of the last frame; the angle advances by the time since then.
     */
    private long lastTime;

    public MaterialProgressLoading(Context context) {
        this(context, null);
    }

    public MaterialProgressLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        barWidth = dp(4);
        rimWidth = dp(4);
        circleRadius = dp(28);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.MaterialProgressLoading);
        barColor = a.getColor(StyleableIds.MaterialProgressLoading_matProg_barColor, barColor);
        rimColor = a.getColor(StyleableIds.MaterialProgressLoading_matProg_rimColor, rimColor);
        barWidth = a.getDimensionPixelSize(StyleableIds.MaterialProgressLoading_matProg_barWidth, barWidth);
        rimWidth = a.getDimensionPixelSize(StyleableIds.MaterialProgressLoading_matProg_rimWidth, rimWidth);
        circleRadius = a.getDimensionPixelSize(StyleableIds.MaterialProgressLoading_matProg_circleRadius, circleRadius);
        fillRadius = a.getBoolean(StyleableIds.MaterialProgressLoading_matProg_fillRadius, false);
        linearProgress = a.getBoolean(StyleableIds.MaterialProgressLoading_matProg_linearProgress, false);
        // The attribute is read in turns per second and converted to degrees per second; the
        // default passes 230/360, so it stays 230, and an attribute of 1.0 gives 360.
        spinSpeed = a.getFloat(StyleableIds.MaterialProgressLoading_matProg_spinSpeed, spinSpeed / 360f) * 360f;
        barSpinCycleTime = a.getInt(StyleableIds.MaterialProgressLoading_matProg_barSpinCycleTime, barSpinCycleTime);
        boolean indeterminate = a.getBoolean(StyleableIds.MaterialProgressLoading_matProg_progressIndeterminate, false);
        a.recycle();
        setupPaint(barPaint, barColor, barWidth);
        setupPaint(rimPaint, rimColor, rimWidth);
        if (indeterminate) {
            startLoading();
        }
    }

    /**
     * Converts dp to pixels, truncating; at density 1.5, dp(4) is 6 and dp(28) is 42.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private static void setupPaint(Paint paint, int color, int width) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
    }

    public void startLoading() {
        spinning = true;
        // Resetting the timestamp keeps the first frame from counting the time spent stopped as
        // rotation.
        lastTime = SystemClock.uptimeMillis();
        invalidate();
    }

    public void stopLoading() {
        spinning = false;
        // Clearing the angle makes the next start begin at the top.
        angle = 0;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int inner = Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom());
        int diameter = fillRadius ? inner : Math.min(inner, circleRadius * 2);
        // Strokes are centred on the path, so taking off the thicker width leaves half a stroke of
        // room on each side; in a 100x100 view with no padding at density 1, 56 - 4 = 52, and left
        // = (100 - 52) / 2 = 24.
        diameter -= Math.max(barWidth, rimWidth);
        float left = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight() - diameter) / 2f;
        float top = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom() - diameter) / 2f;
        circleBounds.set(left, top, left + diameter, top + diameter);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(circleBounds, 360, 360, false, rimPaint);
        if (!spinning) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        // A 16 ms frame at 230 degrees per second adds 3.68 degrees.
        angle = (angle + (now - lastTime) * spinSpeed / 1000f) % 360;
        lastTime = now;
        // The bar grows and shrinks over one spin cycle; a linear bar keeps one length.
        float sweep = linearProgress ? 90f
                : 16f + 254f * (float) (0.5 - 0.5 * Math.cos(2 * Math.PI * (now % barSpinCycleTime) / barSpinCycleTime));
        // Subtracting 90 puts angle 0 at twelve o'clock. The sweep eases between 16 and 270
        // degrees; with a 460 ms cycle, a time of 230 ms into it gives cos(pi) = -1 and so a sweep
        // of 270.
        canvas.drawArc(circleBounds, angle - 90, sweep, false, barPaint);
        // Each frame schedules the next; the loop ends once stopLoading clears spinning and the
        // early return skips this call.
        postInvalidateOnAnimation();
    }
}
