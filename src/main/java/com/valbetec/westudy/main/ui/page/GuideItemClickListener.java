/*
 * Click listener bound to one guide row; it runs the item's action if one is set, and a null
 * action makes the tap do nothing.
 */
package com.valbetec.westudy.main.ui.page;

import android.view.View;

class GuideItemClickListener implements View.OnClickListener {
    final GuideAdapter adapter;
    final GuideItem item;

    GuideItemClickListener(GuideAdapter adapter, GuideItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (item.action != null) {
            item.action.onComplete();
        }
    }
}
