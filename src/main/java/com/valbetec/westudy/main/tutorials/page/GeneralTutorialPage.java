package com.valbetec.westudy.main.tutorials.page;

import android.content.Context;

import com.valbetec.mz.R;

/**
 * Tutorial: the ways to collect an article.
 */
public class GeneralTutorialPage extends StepsTutorialPage {

    public GeneralTutorialPage(Context context) {
        super(context, R.string.main_tutorial_title, R.array.tutorial_general_steps, 0);
    }
}
