package com.valbetec.westudy.main.ui.dialog;

/**
 * Buttons of an UpdateDialog: onConfirm the right button, onCancel the left one, onClose the back
 * key. Each returns true to let the dialog close.
 */
public interface UpdateDialogListener {

    boolean onClose();

    boolean onCancel();

    boolean onConfirm();
}
