/*
 * Click listener for a BaseDialog's left button: it dismisses the dialog when no left callback is
 * set or the callback returns true.
 */
package com.valbetec.westudy.main.ui;

import android.view.View;

class LeftButtonListener implements View.OnClickListener
{
    final BaseDialog dialog;

    LeftButtonListener(BaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.leftCallback == null || dialog.leftCallback.interceptClick(v))
        {
            dialog.dismiss();
        }
    }
}
