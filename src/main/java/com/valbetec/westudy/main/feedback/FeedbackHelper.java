/*
 * Builds an explicit intent to FeedbackActivity that carries the bundled page's address under the
 * "url" extra, then starts it from the given context.
 */
package com.valbetec.westudy.main.feedback;

import android.content.Context;
import android.content.Intent;

import com.valbetec.westudy.main.ui.FeedbackActivity;

/**
 * Opens the feedback page (shipped in the app's assets) in FeedbackActivity.
 */
public final class FeedbackHelper {

    /**
     * A file URL under android_asset, so the page loads from inside the APK.
     */
    public static final String FEEDBACK_URL = "file:///android_asset/feedback/index.html";

    private FeedbackHelper() {
    }

    public static void openFeedback(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.putExtra("url", FEEDBACK_URL);
        context.startActivity(intent);
    }
}
