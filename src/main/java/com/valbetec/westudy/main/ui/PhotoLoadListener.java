package com.valbetec.westudy.main.ui;

import com.bumptech.glide.load.resource.a.b_2;
import com.bumptech.glide.request.b.k;
import com.bumptech.glide.request.c;

/**
 * Updates the browser's spinner and loaded state for one page when its image load ends.
 */
class PhotoLoadListener implements c<String, b_2> {
    final PhotoPagerAdapter adapter;
    final int position;

    PhotoLoadListener(PhotoPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean a(Exception e, String model, k<b_2> target, boolean isFirstResource) {
        // Only the page on screen controls the spinner.
        if (position == adapter.activity.currentIndex) {
            adapter.activity.hideLoading();
        }

        // Runs for any failed page, not only the one on screen, because all pages share one center
        // image.
        adapter.activity.showError();
        return false;
    }

    @Override
    public boolean a(b_2 resource, String model, k<b_2> target, boolean isFromMemoryCache, boolean isFirstResource) {
        // Marked first, so selecting this page later hides the spinner at once.
        adapter.activity.markLoaded(position);
        if (position == adapter.activity.currentIndex) {
            adapter.activity.hideLoading();
        }

        return false;
    }
}
