/*
 * Pager listener that, on each page change, shows or hides the spinner based on loadedState and
 * updates currentIndex and the n/total counter; the scroll callbacks do nothing.
 */
package com.valbetec.westudy.main.ui;

import android.support.v4.view.ViewPager;

class PhotoPageChangeListener implements ViewPager.OnPageChangeListener
{
    final PhotoBrowserActivity activity;

    PhotoPageChangeListener(PhotoBrowserActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {

    }

    @Override
    public void onPageSelected(int position)
    {
        if (activity.loadedState[position] != position)
        {
            activity.showLoading();
        } else
        {
            activity.hideLoading();
        }

        // Set after the spinner choice; from here on, load callbacks for this page may change the
        // icon.
        activity.currentIndex = position;
        activity.orderText.setText((position + 1) + "/" + activity.imageUrls.length);
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {

    }
}
