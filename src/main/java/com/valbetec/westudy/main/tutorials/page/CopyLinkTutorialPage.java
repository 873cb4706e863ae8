/*
 * Fixes the copy-link title, step list and picture onto StepsTutorialPage, which builds and runs
 * the whole screen.
 */
package com.valbetec.westudy.main.tutorials.page;

import android.content.Context;

import com.valbetec.mz.R;

/**
 * Tutorial: copying a link in any app.
 */
public class CopyLinkTutorialPage extends StepsTutorialPage {

    public CopyLinkTutorialPage(Context context) {
        super(context, R.string.helper_copy_net, R.array.tutorial_copy_link_steps, R.drawable.guide_copy_net);
    }
}
