/*
 * Posted 500 ms after a picture-button click; hides the button and clears the context-menu flag so
 * that touches feed the gesture detector again.
 */
package com.valbetec.westudy.main.ui.page;

import android.view.View;

class HideButtonRunnable implements Runnable {
    final PicButtonClickListener listener;

    HideButtonRunnable(PicButtonClickListener clickListener) {
        listener = clickListener;
    }

    public void run() {
        listener.page.picButton.setVisibility(View.GONE);
        listener.page.contextMenuShowing = false;
    }
}
