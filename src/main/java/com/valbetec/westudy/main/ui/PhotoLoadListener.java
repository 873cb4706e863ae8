/*
 * Glide listener for one pager position that reports load results back to PhotoBrowserActivity
 * through the adapter.
 */
package com.valbetec.westudy.main.ui;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class PhotoLoadListener implements RequestListener<String, GlideDrawable> {
    final PhotoPagerAdapter adapter;
    final int position;

    PhotoLoadListener(PhotoPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
        // Only the page on screen controls the spinner and the error icon, which all pages share.
        if (position == adapter.activity.currentIndex) {
            adapter.activity.hideLoading();
            adapter.activity.showError();
        }
        // Returning false lets Glide go on and handle the failure on the target itself.
        return false;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
        // Marked for every position, on screen or not, so a preloaded neighbour shows no spinner
        // when swiped to.
        adapter.activity.markLoaded(position);
        if (position == adapter.activity.currentIndex) {
            adapter.activity.hideLoading();
        }

        // Returning false lets Glide put the image into the PhotoView as usual.
        return false;
    }
}
