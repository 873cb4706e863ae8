package com.valbetec.westudy.main.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bm.library.PhotoView;
import com.bumptech.glide.f_2;

/**
 * One PhotoView per image URL. Its count follows imageUrls, so that array must not be null.
 */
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
        return view == object;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        PhotoView photoView = null;
        // A null or empty URL adds no view and returns null for that page.
        if (activity.imageUrls[position] != null && !"".equals(activity.imageUrls[position])) {
            photoView = new PhotoView(activity);
            photoView.a();
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            f_2.a(activity).a(activity.imageUrls[position])
                    .a(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .b()
                    .c()
                    .a(new PhotoLoadListener(this, position))
                    .a(photoView);
            container.addView(photoView);
        }

        return photoView;
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        // The page must load again when it is next created, so it shows the spinner until then.
        activity.markUnloaded(position);
        container.removeView((View) object);
    }
}
