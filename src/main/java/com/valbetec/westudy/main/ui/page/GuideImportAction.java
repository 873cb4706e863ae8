/*
 * Action for the import guide entry: it starts WeixinImportActivity from the page's context and
 * applies the slide-right animation on the page's activity.
 */
package com.valbetec.westudy.main.ui.page;

import android.content.Intent;

import com.valbetec.mz.R;
import com.valbetec.westudy.main.tutorials.WeixinImportActivity;

class GuideImportAction implements Callback {
    final GuidePage page;

    GuideImportAction(GuidePage page) {
        this.page = page;
    }

    @Override
    public void onComplete() {
        Intent i = new Intent(page.getContext(), WeixinImportActivity.class);
        page.getContext().startActivity(i);
        // overridePendingTransition must follow startActivity to affect this launch.
        page.getActivity().overridePendingTransition
                (R.anim.slide_right_in, R.anim.slide_right_out);
    }
}
