/*
 * Starts one activity under Robolectric and prints the non-empty text of each shown TextView in
 * its window between "===" lines. The class comes from the launch.activity property or, when that
 * is empty, from the first activity that answers a MAIN/LAUNCHER intent limited to the app's own
 * package. print walks the decor view depth first, so the texts come out in view-tree order.
 */
package com.valbetec.westudy;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric: runs the launcher (or -Dlaunch.activity=class) and prints
 * the texts that its screen shows. Not a test: surefire's default includes leave it out.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void printVisibleTexts() throws Exception {
        String name = System.getProperty("launch.activity", "");
        if (name.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                    .queryIntentActivities(main, 0);
            // If no activity answers the launcher intent, the list is empty and get(0) throws,
            // which ends the run.
            name = found.get(0).activityInfo.name;
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        Activity activity = Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls))
                .setup().get();
        // Runs the work that setup posted to the main looper, so views filled in later already
        // hold their text when printed.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("=== " + name);
        print(activity.getWindow().getDecorView());
        System.out.println("===");
    }

    private static void print(View view) {
        // A view prints only if all three hold: it is a TextView, it and its ancestors are
        // visible, and some part of it lies on screen; a clipped or scrolled-away view gives an
        // empty rect and is skipped.
        if (view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(new Rect())) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println("  " + text);
            }
        }
        // Children are visited even when the group's own text was skipped.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
