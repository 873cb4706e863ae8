/*
 * Every public show path ends in the first show overload, which sets the dialog's title, message,
 * cancelable flag and listener, then shows it. Callers using DialogButtonListener are bridged
 * through adapt, which maps those callbacks onto UpdateDialogListener.
 */
package com.valbetec.westudy.main.ui.dialog;

import android.content.Context;

import com.valbetec.mz.R;

/**
 * Shows UpdateDialogs. cancelable: whether the back key may close the dialog.
 */
public final class DialogHelper {

    private DialogHelper() {
    }

    /** Shows dialog with the title and message; its buttons go to listener. */
    public static void show(Context context, UpdateDialog dialog, String title, String message, boolean cancelable,
                            UpdateDialogListener listener) {
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.setListener(listener);
        dialog.show();
    }

    /** The update prompt: message and confirm button text. */
    public static void show(Context context, String message, String confirmText, boolean cancelable,
                            UpdateDialogListener listener) {
        UpdateDialog dialog = new UpdateDialog(context);
        dialog.setConfirmText(confirmText);
        // The update prompt always takes its title from software_update; only the message and the
        // confirm text vary.
        show(context, dialog, context.getString(R.string.software_update), message, cancelable, listener);
    }

    public static void show(Context context, String message, String confirmText, boolean cancelable,
                            DialogButtonListener listener) {
        show(context, message, confirmText, cancelable, adapt(listener));
    }

    /** Asks to confirm the logout. */
    public static void showConfirmDialog(Context context, boolean cancelable, DialogButtonListener listener) {
        // Uses a plain UpdateDialog with no confirm text set, so its confirm button falls back to
        // the dialog_confirm label.
        show(context, new UpdateDialog(context), context.getString(R.string.login_out),
                context.getString(R.string.logout_confirm), cancelable, adapt(listener));
    }

    /**
     * Maps the back key (onClose) to onCancel, the left button (onCancel) to onAlternative and the
     * right button to onConfirm. The two interfaces name the same actions differently, so changing
     * this mapping rewires the buttons for every caller.
     */
    private static UpdateDialogListener adapt(final DialogButtonListener listener) {
        return new UpdateDialogListener() {
            @Override
            public boolean onClose() {
                return listener.onCancel();
            }

            @Override
            public boolean onCancel() {
                return listener.onAlternative();
            }

            @Override
            public boolean onConfirm() {
                return listener.onConfirm();
            }
        };
    }
}
