/*
 * Click listener for the photo browser's close button; a click finishes the PhotoBrowserActivity
 * it was built with.
 */
package com.valbetec.westudy.main.ui;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final PhotoBrowserActivity activity;

    CloseClickListener(PhotoBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
