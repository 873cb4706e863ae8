/*
 * Pager adapter over the activity's imageUrls: each page is a PhotoView filled by Glide, the page
 * on screen is handed to the activity for saving, and dropping a page marks it unloaded again.
 */
package com.valbetec.westudy.main.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

class PhotoPagerAdapter extends PagerAdapter {
    final PhotoBrowserActivity activity;

    PhotoPagerAdapter(PhotoBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.imageUrls.length;
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        // Pages are the views themselves, so identity decides.
        return view == object;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        PhotoView photoView = null;
        // A null or empty URL gets no view: nothing is added, and the page object is null.
        if (activity.imageUrls[position] != null && !"".equals(activity.imageUrls[position])) {
            photoView = new PhotoView(activity);
            photoView.enable();
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The original size is requested and fitCenter scales it to fit; dontAnimate skips
            // Glide's fade so the image appears at once. Each page gets its own listener carrying
            // its position.
            Glide.with(activity).load(activity.imageUrls[position])
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .fitCenter()
                    .dontAnimate()
                    .listener(new PhotoLoadListener(this, position))
                    .into(photoView);
            container.addView(photoView);
        }

        return photoView;
    }

    /** Called with the page on screen (null for an empty URL). */
    @Override
    public void setPrimaryItem(final ViewGroup container, final int position, final Object object) {
        super.setPrimaryItem(container, position, object);
        activity.shownPhoto = (PhotoView) object;
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        // Reset first, so a page built again later starts as not loaded.
        activity.markUnloaded(position);
        container.removeView((View) object);
    }
}
