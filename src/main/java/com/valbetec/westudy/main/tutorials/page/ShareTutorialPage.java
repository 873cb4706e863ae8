package com.valbetec.westudy.main.tutorials.page;

import android.content.Context;

import com.valbetec.mz.R;

/**
 * Tutorial: sharing to the app from another app.
 */
public class ShareTutorialPage extends StepsTutorialPage {

    public ShareTutorialPage(Context context) {
        super(context, R.string.helper_share, R.array.tutorial_share_steps, R.drawable.guide_system_share);
    }
}
