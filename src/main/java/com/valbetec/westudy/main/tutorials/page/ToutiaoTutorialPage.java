/*
 * Supplies the Toutiao title and step list to StepsTutorialPage, with image 0 so the page leaves
 * the picture unset.
 */
package com.valbetec.westudy.main.tutorials.page;

import android.content.Context;

import com.valbetec.mz.R;

/**
 * Tutorial: collecting a Toutiao article.
 */
public class ToutiaoTutorialPage extends StepsTutorialPage {

    public ToutiaoTutorialPage(Context context) {
        super(context, R.string.helper_toutiao, R.array.tutorial_toutiao_steps, 0);
    }
}
