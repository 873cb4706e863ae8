/*
 * Checks the splash screen's first-run path. A fresh SplashActivity shows a tutorial whose start
 * button finishes it and leaves "gen03" false in ConfigStore. A second start shows no tutorial and
 * finishes by itself after more than 1400 and at most 1600 ms of main-looper time.
 */
package com.valbetec.westudy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.valbetec.mz.R;
import com.valbetec.westudy.config2.ConfigStore;
import com.valbetec.westudy.main.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {

    /**
     * Builds SplashActivity with an explicit intent and runs setup, which takes it through create,
     * start and resume.
     */
    private ActivityController<SplashActivity> start() {
        Context app = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(SplashActivity.class, new Intent(app, SplashActivity.class)).setup();
    }

    @Test
    public void firstStartShowsTutorialThenSplash() {
        ActivityController<SplashActivity> first = start();
        Activity activity = first.get();
        assertNotNull(activity.findViewById(R.id.tutorial_start));
        activity.findViewById(R.id.tutorial_start).performClick();
        assertTrue(activity.isFinishing());
        // The first activity is torn down before the second start, so the two never run together.
        first.pause().stop().destroy();
        // The default true makes the check pass only if the flag was really written as false.
        assertFalse(ConfigStore.getBoolean(activity, "gen03", true));

        Activity splash = start().get();
        assertNull(splash.findViewById(R.id.tutorial_start));
        // Still open at 1400 ms, finished 200 ms later: this pins the splash delay to the range
        // (1400, 1600] ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(splash.isFinishing());
    }
}
