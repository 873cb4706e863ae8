/*
 * Passes the extra tutorial's title and steps to StepsTutorialPage; image 0 makes that page show
 * no picture.
 */
package com.valbetec.westudy.main.tutorials.page;

import android.content.Context;

import com.valbetec.mz.R;

/**
 * Tutorial: the floating collect button.
 */
public class ExtraTutorialPage extends StepsTutorialPage {

    public ExtraTutorialPage(Context context) {
        super(context, R.string.tutorial_extra_title, R.array.tutorial_extra_steps, 0);
    }
}
