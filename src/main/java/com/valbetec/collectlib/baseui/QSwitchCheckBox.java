/*
 * Draws a switch from SwitchAttributes: a rounded track, optional on/off text and a square thumb
 * placed by thumbPosition. setChecked animates thumbPosition from its current value and asks
 * RedrawHandler for a redraw on every frame. It hands the new state to DelayedCheckCallback only
 * when the slide ends. setSuperChecked is the path that applies a state at once, and onDraw reads
 * thumbPosition for the thumb and track colour but reads isChecked for the text.
 */
package com.valbetec.collectlib.baseui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * Switch drawn from SwitchAttributes: a rounded track in the on/off colour with the thumb drawable
 * on it. A change while shown slides the thumb first, with the switch disabled; the new state is
 * applied when the slide ends (DelayedCheckCallback), and the switch is enabled again 300 ms later.
 */
public class QSwitchCheckBox extends CompoundButton {

    /**
     * Length of the thumb slide in setChecked.
     */
    private static final long SLIDE_MILLIS = 200L;

    private SwitchAttributes attributes;
    private Drawable thumb;
    private RedrawHandler redrawHandler;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    /** 0 = off, 1 = on. */
    private float thumbPosition;

    public QSwitchCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        attributes = SwitchAttributes.fromAttributes(context, attrs);
        thumb = context.getResources().getDrawable(attributes.thumbRes);
        redrawHandler = new RedrawHandler(this);
        // The thumb starts at the end that matches the inflated state.
        thumbPosition = isChecked() ? 1f : 0f;
        setClickable(true);
    }

    @Override
    public void setChecked(boolean checked) {
        // CompoundButton's constructor calls this before the fields are set.
        if (redrawHandler == null || checked == isChecked()) {
            // An unchanged state goes straight to the superclass without any slide.
            super.setChecked(checked);
            return;
        }
        // A view with no window can't animate, so the state is applied at once.
        if (getWindowToken() == null) {
            setSuperChecked(checked);
            return;
        }
        // Blocks further clicks while the slide runs.
        setEnabled(false);
        final ActionCallback callback = new DelayedCheckCallback(this, checked);
        // The slide starts from the current position, so a thumb that is partly across moves on
        // from where it is; from off, it runs 0 to 1 over 200 ms.
        ValueAnimator slide = ValueAnimator.ofFloat(thumbPosition, checked ? 1f : 0f).setDuration(SLIDE_MILLIS);
        slide.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                thumbPosition = (Float) animation.getAnimatedValue();
                redrawHandler.sendEmptyMessage(0);
            }
        });
        slide.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // isChecked still returns the old state until this runs, so the text stays the old
                // one during the slide.
                callback.onAction();
            }
        });
        slide.start();
    }

    /** Applies the state at once, without the slide. */
    void setSuperChecked(boolean checked) {
        // Needs redrawHandler set, so it works only after construction.
        super.setChecked(checked);
        thumbPosition = checked ? 1f : 0f;
        redrawHandler.sendEmptyMessage(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = thumb.getIntrinsicHeight() + getPaddingTop() + getPaddingBottom();
        // Asks for two thumbs wide and one thumb tall plus padding; a 40x40 thumb with no padding
        // gives 80x40, which resolveSize then fits to the parent's spec.
        int width = thumb.getIntrinsicWidth() * 2 + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // The superclass constructor can reach this before thumb is set.
        if (thumb != null) {
            thumb.setState(getDrawableState());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        track.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        float radius = track.height() / 2;
        paint.setStyle(Paint.Style.FILL);
        // The track colour flips at the halfway point of the slide.
        paint.setColor(thumbPosition > 0.5f ? attributes.onBackgroundColor : attributes.offBackgroundColor);
        canvas.drawRoundRect(track, radius, radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(attributes.boundColor);
        canvas.drawRoundRect(track, radius, radius, paint);

        String text = isChecked() ? attributes.onText : attributes.offText;
        if (text.length() > 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(isChecked() ? attributes.onTextColor : attributes.offTextColor);
            paint.setTextSize(radius);
            // The text size equals the track radius. "On" text sits in the left half and "off"
            // text in the right half, opposite the thumb; the baseline is lowered by radius/3.
            float textX = isChecked() ? track.left + radius / 2 : track.centerX() + radius / 2;
            canvas.drawText(text, textX, track.centerY() + radius / 3, paint);
        }

        int size = (int) track.height();
        // The thumb is a square as tall as the track and moves from track.left to track.right -
        // size; on an 80x40 track, a position of 0.5 gives left = 20.
        int left = (int) (track.left + (track.width() - size) * thumbPosition);
        thumb.setBounds(left, (int) track.top, left + size, (int) track.top + size);
        thumb.draw(canvas);
    }
}
