package com.valbetec.westudy;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valbetec.sdkcollect.studyengine.parser.ParseResult;
import com.valbetec.sdkcollect.studyengine.storage.DataItem;
import com.valbetec.sdkcollect.studyengine.storage.StorageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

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
        storeArticles();
        if (name.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                    .queryIntentActivities(main, 0);
            name = found.get(0).activityInfo.name;
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        Activity activity = Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls))
                .setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("=== " + name);
        print(activity.getWindow().getDecorView());
        System.out.println("===");
    }

    /** A fresh sandbox has no articles: stores those of launch-articles.tsv as collected ones. */
    private static void storeArticles() throws Exception {
        BufferedReader in = new BufferedReader(new InputStreamReader(
                LaunchApp.class.getResourceAsStream("launch-articles.tsv"), StandardCharsets.UTF_8));
        List<DataItem> items = new ArrayList<DataItem>();
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            String[] cell = line.split("\t");
            if (line.startsWith("#") || cell.length < 5) {
                continue;
            }
            DataItem item = new DataItem();
            item.mTitle = cell[0];
            item.mAppName = cell[1];
            item.mUrl = cell[2];
            item.mTime = System.currentTimeMillis() - Long.parseLong(cell[3]) * 60000L;
            item.mUserId = DataItem.LOCAL_USER;
            item.mPicUrls = new String[0];
            item.mItemList = new ArrayList<ParseResult.Item>();
            item.mItemList.add(new ParseResult.Item(ParseResult.ItemType.TYPE_TEXT, cell[4]));
            items.add(item);
        }
        in.close();
        CountDownLatch saved = new CountDownLatch(1);
        StorageManager.getInstance().saveItemList(items, code -> saved.countDown());
        saved.await(5, TimeUnit.SECONDS);
    }

    private static void print(View view) {
        if (view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(new Rect())) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println("  " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
