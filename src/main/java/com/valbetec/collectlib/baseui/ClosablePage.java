/*
 * Makes the title bar's left button close the page. The right icon is hidden, and a left click
 * finishes the hosting activity with a slide-right transition.
 */
package com.valbetec.collectlib.baseui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.valbetec.collectlib.AnimIds;

public abstract class ClosablePage extends TitleBarPage implements View.OnClickListener {
    public ClosablePage(Context context, String title) {
        super(context, title);
    }

    @Override
    protected void setupCloseButton() {
        // INVISIBLE keeps the icon's space in the layout, unlike GONE. The listener is set on
        // leftButton, so initViews must already have run.
        this.rightIcon.setVisibility(View.INVISIBLE);
        this.setLeftClickListener(this);
    }

    /**
     * The context is cast to Activity, so the page must be built with an activity context. The
     * transition is overridden right after finish so that it applies to this exit.
     */
    @Override
    public void onClick(View v) {
        ((Activity) this.getContext()).finish();
        ((Activity) this.getContext()).overridePendingTransition(AnimIds.slide_right_in, AnimIds.slide_right_out);
    }
}
