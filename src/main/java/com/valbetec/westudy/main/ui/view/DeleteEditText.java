/*
 * Extends EditText with a clear icon held in the right compound drawable slot. The view watches
 * its own text, shows the icon only while text is present and passes each change on to an optional
 * TextChangeListener. A finger lifted over the icon clears the text.
 */
package com.valbetec.westudy.main.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.valbetec.mz.R;

/**
 * An input box with a delete icon at its right end while it holds text; tapping the icon clears it.
 */
public class DeleteEditText extends EditText implements TextWatcher {
    private final Drawable deleteIcon;
    private TextChangeListener listener;

    public DeleteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setCompoundDrawables draws with the bounds as given, so they are set once from the
        // intrinsic size.
        deleteIcon = context.getResources().getDrawable(R.drawable.icon_close, null);
        deleteIcon.setBounds(0, 0, deleteIcon.getIntrinsicWidth(), deleteIcon.getIntrinsicHeight());
        addTextChangedListener(this);
        // Covers text already set from XML, which arrived before the watcher existed.
        showDeleteIcon(length() > 0);
    }

    public void setTextChangedListener(TextChangeListener listener) {
        this.listener = listener;
    }

    private void showDeleteIcon(boolean show) {
        Drawable[] d = getCompoundDrawables();
        setCompoundDrawables(d[0], d[1], show ? deleteIcon : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Hits count from the icon's left edge to the right edge of the view: width 500, right
        // padding 20 and a 48 wide icon give x ≥ 432.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - deleteIcon.getBounds().width()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        showDeleteIcon(s.length() > 0);
        if (listener != null) {
            listener.afterTextChanged(s);
        }
    }
}
