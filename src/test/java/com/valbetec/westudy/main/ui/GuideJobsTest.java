/*
 * Drives the guide screens under Robolectric. Rows of the course list are clicked, and each intent
 * they start is checked for its target class and page index. One of those intents then builds the
 * tutorial, whose done button must route to MainActivity with the same index. The finish screen
 * and the instructions screen are checked separately.
 */
package com.valbetec.westudy.main.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.valbetec.mz.R;
import com.valbetec.westudy.main.tutorials.TutorialActivity;
import com.valbetec.westudy.main.tutorials.WeixinImportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GuideJobsTest {

    /**
     * Clicks the child at a layout position, not an adapter position, and returns the intent that
     * click started. getNextStartedActivity consumes the intent, so each tap sees only its own, or
     * null if nothing started.
     */
    private static Intent tap(Activity activity, RecyclerView list, int row) {
        list.getChildAt(row).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Job: the guide course lists its guides, each opens its tutorial, and a tutorial's end leads to the finish screen. */
    @Test
    public void guideCourseOpensTutorialsAndFinish() {
        Activity course = Robolectric.buildActivity(GuideCourseActivity.class).setup().get();
        RecyclerView list = (RecyclerView) course.findViewById(R.id.guide_list);
        // Three rows are expected. The first two open the tutorial with page indices 4 and 5; the
        // third opens the import screen instead.
        assertEquals(3, list.getChildCount());
        assertEquals(course.getString(R.string.helper_copy_net),
                ((TextView) list.getChildAt(0).findViewById(R.id.lv_one_pic_title)).getText().toString());

        Intent copyLink = tap(course, list, 0);
        assertEquals(TutorialActivity.class.getName(), copyLink.getComponent().getClassName());
        assertEquals(4, copyLink.getIntExtra("page_index", 0));
        assertEquals(5, tap(course, list, 1).getIntExtra("page_index", 0));
        assertEquals(WeixinImportActivity.class.getName(), tap(course, list, 2).getComponent().getClassName());

        Activity tutorial = Robolectric.buildActivity(TutorialActivity.class, copyLink).setup().get();
        TextView firstStep = (TextView) ((android.view.ViewGroup) tutorial.findViewById(R.id.tutorial_steps)).getChildAt(0);
        // Steps are numbered from 1, so the first step reads "1. " followed by the first entry of
        // the tutorial's string array.
        assertEquals("1. " + tutorial.getResources().getStringArray(R.array.tutorial_copy_link_steps)[0], firstStep.getText().toString());
        tutorial.findViewById(R.id.tutorial_done).performClick();
        Intent toMain = shadowOf(tutorial).getNextStartedActivity();
        assertTrue(tutorial.isFinishing());
        // The target is compared by class name string, and the tutorial's page index 4 must be
        // passed on under the key guide_page_index.
        assertEquals("com.valbetec.westudy.main.ui.MainActivity", toMain.getComponent().getClassName());
        assertEquals(4, toMain.getIntExtra("guide_page_index", 0));

        // what MainActivity opens for guide_page_index
        Activity finish = Robolectric.buildActivity(GuideFinishActivity.class,
                new Intent(course, GuideFinishActivity.class).putExtra("page_index", 4)).setup().get();
        // The finish screen is built directly with page_index 4, the extra MainActivity is
        // expected to pass on, and its button must close it.
        finish.findViewById(R.id.guide_finish_btn).performClick();
        assertTrue(finish.isFinishing());
    }

    /** Job: the instructions screen shows the disclaimer. */
    @Test
    public void instructionsShowDisclaimer() {
        Activity activity = Robolectric.buildActivity(InstructionsActivity.class).setup().get();
        // The title view's id comes from the collect library's ViewIds, not from the app's R.
        assertEquals(activity.getString(R.string.disclaimer),
                ((TextView) activity.findViewById(com.valbetec.collectlib.ViewIds.title_tv)).getText().toString());
    }
}
