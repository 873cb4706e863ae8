/*
 * Progress dialog with its own layout: a spinning loading icon and an optional message.
 * setMessageText or setMessageRes stores the message, and it is applied when the dialog attaches
 * to its window. show and dismiss check isShowing first, so repeated calls do nothing.
 */
package com.valbetec.westudy.main.ui.page;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.kingroot.common.utils.app.AppContext;
import com.valbetec.mz.R;

public class ProgressUpdateDialog extends ProgressDialog {

    protected String message;
    protected TextView messageView;
    protected ImageView iconView;
    protected Animation spinAnimation;

    public ProgressUpdateDialog(Context context) {
        super(context);
        // Loaded once per dialog and restarted on every attach.
        spinAnimation = AnimationUtils.loadAnimation(context, R.anim.progress_rotation_anim);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.progress_update_dialog);
        setCanceledOnTouchOutside(false);
        messageView = (TextView) findViewById(R.id.progress_update_text);
        iconView = (ImageView) findViewById(R.id.progress_update_iv);
    }

    /**
     * Takes effect only if called before the dialog attaches to its window; message must not be
     * null.
     */
    public void setMessageText(CharSequence message) {
        this.message = message.toString();
    }

    public void setMessageRes(int resId) {
        message = AppContext.get().getString(resId);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        iconView.setImageResource(R.drawable.common_loading_s);
        iconView.startAnimation(spinAnimation);
        // With no message set, the layout's own text stays.
        if (message != null) {
            messageView.setText(message);
        }
    }

    @Override
    public void show() {
        if (!isShowing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            super.dismiss();
        }
    }
}
