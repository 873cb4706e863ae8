/*
 * Click listener for a BaseDialog's right button: it dismisses the dialog when no right callback
 * is set or the callback returns true.
 */
package com.valbetec.westudy.main.ui;

import android.view.View;

class RightButtonListener implements View.OnClickListener {
    final BaseDialog dialog;

    RightButtonListener(BaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.rightCallback == null || dialog.rightCallback.interceptClick(v)) {
            dialog.dismiss();
        }
    }
}
