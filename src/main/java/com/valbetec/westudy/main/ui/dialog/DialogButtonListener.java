package com.valbetec.westudy.main.ui.dialog;

/**
 * Buttons of a message dialog: onConfirm the right button, onAlternative the left one, onCancel
 * the back key. Each returns true to let the dialog close.
 */
public interface DialogButtonListener {

    boolean onConfirm();

    boolean onAlternative();

    boolean onCancel();
}
