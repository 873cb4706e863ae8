/*
 * Text set before the views exist is held in fields and applied later: the message on attach to
 * window and the confirm text in onCreate. Setters called after that write to the views directly.
 * All three interceptors read listener when they fire, so setListener may be called before or
 * after show.
 */
package com.valbetec.westudy.main.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valbetec.mz.R;
import com.valbetec.sdkcollect.IdResources;
import com.valbetec.westudy.main.ui.BaseDialog;
import com.valbetec.westudy.main.ui.ClickInterceptor;
import com.valbetec.westudy.main.ui.KeyInterceptor;

/**
 * Dialog with a message, a cancel button (left) and a confirm button (right); the buttons and the
 * back key go to its UpdateDialogListener.
 */
public class UpdateDialog extends BaseDialog {

    private TextView messageView;
    /**
     * Starts empty, and setMessage turns null into empty, so onAttachedToWindow never sets null
     * text.
     */
    private String message = "";
    private String confirmText;
    private UpdateDialogListener listener;

    public UpdateDialog(Context context) {
        super(context);
        setLeftCallback(new ClickInterceptor() {
            @Override
            public boolean interceptClick(View view) {
                // With no listener each interceptor returns true; otherwise the listener's answer
                // is returned.
                return listener == null || listener.onCancel();
            }
        });
        setRightCallback(new ClickInterceptor() {
            @Override
            public boolean interceptClick(View view) {
                return listener == null || listener.onConfirm();
            }
        });
        setKeyCallback(new KeyInterceptor() {
            @Override
            public boolean interceptKey(int keyCode, KeyEvent event) {
                return listener == null || listener.onClose();
            }
        });
    }

    @Override
    protected View createContentView(ViewGroup parent) {
        messageView = (TextView) getLayoutInflater().inflate(R.layout.update_dialog_message, parent, false);
        return messageView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLeftTextRes(R.string.cancel);
        // A null confirmText falls back to the dialog_confirm string, which is how DialogHelper's
        // logout prompt gets its label.
        setRightText(confirmText != null ? confirmText : getContext().getString(R.string.dialog_confirm));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // messageView comes from createContentView, so this needs the content to have been built
        // before the window attaches.
        messageView.setText(message);
    }

    public void setListener(UpdateDialogListener listener) {
        this.listener = listener;
    }

    public void setMessage(String message) {
        this.message = message == null ? "" : message;
        if (messageView != null) {
            messageView.setText(this.message);
        }
    }

    public void setConfirmText(String text) {
        confirmText = text;
        // rightButton is checked for null because this may run before the dialog is created; in
        // that case onCreate applies confirmText later.
        if (rightButton != null) {
            rightButton.setText(text);
        }
    }

    /** Shows or hides the cancel button (and the line beside it). */
    public void setCancelVisibility(int visibility) {
        findViewById(IdResources.button_left).setVisibility(visibility);
        findViewById(IdResources.button_line).setVisibility(visibility);
    }
}
