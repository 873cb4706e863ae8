/*
 * Checks the feedback flow from the guide course screen. The helper is asked to open feedback, and
 * the intent it started is used to build FeedbackActivity. The test then reads the SDK WebView's
 * settings and the shadow of the platform WebView that getView() wraps. With these it checks the
 * user agent suffix, the loaded URL and what back does.
 */
package com.valbetec.westudy.main.ui;

import android.app.Activity;
import android.view.KeyEvent;

import com.tencent.smtt.sdk.WebView;
import com.valbetec.mz.R;
import com.valbetec.westudy.main.feedback.FeedbackHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedbackJobTest {

    /** Job: feedback opens its page with the app's version in the user agent; back walks the page history. */
    @Test
    public void feedbackPageCarriesVersionAndWalksBack() {
        Activity host = Robolectric.buildActivity(GuideCourseActivity.class).setup().get();
        FeedbackHelper.openFeedback(host);
        // getNextStartedActivity returns the intent the helper started, so the feedback screen is
        // built exactly as the helper launches it.
        Activity feedback = Robolectric.buildActivity(FeedbackActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        WebView web = (WebView) feedback.findViewById(R.id.webView);
        assertTrue(web.getSettings().getUserAgentString().endsWith(";EP_KingxTools/1/1.0.0/official"));
        ShadowWebView page = shadowOf((android.webkit.WebView) web.getView());
        assertEquals(FeedbackHelper.FEEDBACK_URL, page.getLastLoadedUrl());

        // the user followed a link on the page
        page.pushEntryToHistory(FeedbackHelper.FEEDBACK_URL);
        page.pushEntryToHistory("file:///android_asset/feedback/faq.html");
        // With two history entries, back is expected to be consumed and to call goBack once rather
        // than close the screen.
        assertTrue(feedback.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, page.getGoBackInvocations());
        // Once the page reports no history, a click on the left icon is expected to finish the
        // screen.
        page.setCanGoBack(false);
        feedback.findViewById(R.id.left_iv).performClick();
        assertTrue(feedback.isFinishing());
    }
}
