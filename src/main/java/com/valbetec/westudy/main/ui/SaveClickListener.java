/*
 * Click listener for the save button that asks PhotoBrowserActivity to save the image now on
 * screen.
 */
package com.valbetec.westudy.main.ui;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
    final PhotoBrowserActivity activity;

    SaveClickListener(PhotoBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.saveCurrentImage();
    }
}
