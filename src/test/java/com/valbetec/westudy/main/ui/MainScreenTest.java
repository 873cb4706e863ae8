/*
 * Tests the main screen from a simulated launch. Static helpers build DataItem articles, save them
 * through the StorageManager singleton and wait on its callbacks with latches. They also walk
 * MainActivity through the splash hand-off and lay out the article list at a fixed size so its
 * rows exist as children. Storage is shared across tests, so a @Before step deletes local articles
 * first. Each test then stores articles, launches, and reads titles, visibility and toasts.
 * ReadingRulesTest reuses article and SearchJobsTest reuses launch, which is why these helpers are
 * not private.
 */
package com.valbetec.westudy.main.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valbetec.collectlib.settings.LikeManager;
import com.valbetec.mz.R;
import com.valbetec.sdkcollect.router.MainRouter;
import com.valbetec.sdkcollect.studyengine.export.HtmlExporter;
import com.valbetec.sdkcollect.studyengine.parser.ParseResult;
import com.valbetec.sdkcollect.studyengine.service.StudyParseService;
import com.valbetec.sdkcollect.studyengine.storage.DataItem;
import com.valbetec.sdkcollect.studyengine.storage.StorageManager;
import com.valbetec.sdkcollect.studyengine.storage.model.DeleteCondition;
import com.valbetec.westudy.main.ui.page.MainPage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's jobs, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * The URL is the loopback host plus the title, so two articles with the same title share a
     * URL. Each article has one text paragraph, and no pictures when the varargs are empty.
     */
    static DataItem article(String title, String source, long time, String... pictures) {
        DataItem item = new DataItem();
        item.mUrl = "http://127.0.0.1/" + title;
        item.mTitle = title;
        item.mAppName = source;
        item.mTime = time;
        item.mUserId = DataItem.LOCAL_USER;
        item.mNewArticle = 1;
        item.mPicUrls = pictures;
        item.mItemList = new ArrayList<ParseResult.Item>();
        item.mItemList.add(new ParseResult.Item(ParseResult.ItemType.TYPE_TEXT, "A paragraph of " + title));
        return item;
    }

    static void store(DataItem... items) throws Exception {
        // The latch holds one count per item. The callback counts down whatever its result code,
        // so the await proves only that every save reported back within 5 s.
        CountDownLatch saved = new CountDownLatch(items.length);
        for (DataItem item : items) {
            StorageManager.getInstance().saveItem(item, code -> saved.countDown());
        }
        assertTrue(saved.await(5, TimeUnit.SECONDS));
    }

    /** Storage outlives a test: each starts without local articles. */
    @Before
    public void deleteLocalArticles() throws Exception {
        CountDownLatch deleted = new CountDownLatch(1);
        // Deletion is asynchronous; waiting for its callback keeps a test from launching before
        // the old rows are gone.
        StorageManager.getInstance().deleteItems(new DeleteCondition("s15='local'", null), done -> deleted.countDown());
        assertTrue(deleted.await(5, TimeUnit.SECONDS));
    }

    public static Activity launch() {
        return start().get();
    }

    /** As the launcher starts the app: MainActivity opens the splash (or tutorial) on top, which stops it, then closes. */
    public static ActivityController<MainActivity> start() {
        // setup() runs create, start and resume, and MainActivity is expected to have started the
        // splash by then.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Intent opened = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
        // Main is paused before the splash is built and stopped after it, the order Android uses
        // when one activity covers another.
        main.pause();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, opened).setup();
        main.stop();
        // The tutorial_start view exists only in some splash layouts. When it is present, it is
        // clicked so the splash moves on.
        View tutorialStart = splash.get().findViewById(R.id.tutorial_start);
        if (tutorialStart != null) {
            tutorialStart.performClick();
        }
        // Advances the main looper 1.5 s so the splash's delayed work runs; after that the splash
        // must be finishing.
        idle(1500);
        assertTrue(splash.get().isFinishing());
        splash.pause();
        // Main returns through restart and resume, as when the covering activity finishes. Only
        // after that is the splash stopped and destroyed.
        main.restart().resume();
        splash.stop().destroy();
        return main;
    }

    /**
     * A RecyclerView creates child views only during layout, so it is measured and laid out at 480
     * by 2000 px. Rows below that height would not become children.
     */
    static RecyclerView list(Activity main) {
        RecyclerView list = (RecyclerView) main.findViewById(R.id.all_article_list_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list;
    }

    public static List<String> titles(Activity main) {
        List<String> titles = new ArrayList<String>();
        RecyclerView list = list(main);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows without a title view, such as the tutorial row, are skipped, so the result
            // holds article titles only.
            TextView title = (TextView) list.getChildAt(i).findViewById(R.id.main_item_title);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    static void waitFor(File file, boolean exists) throws InterruptedException {
        // Polls at most 50 times, 100 ms apart, idling the looper each round so posted work runs.
        // That gives about 5 s before the final assert.
        for (int i = 0; i < 50 && file.exists() != exists; i++) {
            Thread.sleep(100);
            idle(0);
        }
        assertEquals(exists, file.exists());
    }

    static void idle(long millis) {
        // idleFor runs the tasks due within that span on the paused main looper; 0 runs only what
        // is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Job 1: the launcher opens the splash on top, shows the tips while empty, else the articles with source and time. */
    @Test
    public void startListsStoredArticles() throws Exception {
        Activity empty = launch();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.main_tips).getVisibility());
        assertEquals(new ArrayList<String>(), titles(empty));

        // The older article has a picture URL and the newer has none. The list must show newest
        // first, display the image view only on the row with a picture, and show the time text
        // expected for a current timestamp.
        store(article("Older", "微信", 1000, "file:///sdcard/none.png"), article("Newer", "知乎", System.currentTimeMillis()));
        Activity main = launch();
        assertEquals(Arrays.asList("Newer", "Older"), titles(main));
        View row = list(main).getChildAt(0);
        assertEquals("知乎", ((TextView) row.findViewById(R.id.main_item_source_tv)).getText().toString());
        assertEquals("刚刚", ((TextView) row.findViewById(R.id.main_item_time)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.main_item_img).getVisibility());
        assertEquals(View.VISIBLE, list(main).getChildAt(1).findViewById(R.id.main_item_img).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.main_tips).getVisibility());
    }

    /** Job 2: pulling the list adds newly collected articles, newest first; an EXCHANGE_DONE puts a new article on top. */
    @Test
    public void refreshAndExchangeDoneAddNewArticles() throws Exception {
        store(article("First", "微信", 1000));
        Activity main = launch();
        // These are stored after launch, so they appear only once onRefresh reloads. Times 2500 >
        // 2000 > 1000 give the order Clay, Bike, First.
        store(article("Bike", "微信", 2000));
        store(article("Clay", "微信", 2500));
        ((MainPage) ((MainActivity) main).getPage()).onRefresh();
        idle(2000);
        assertEquals(Arrays.asList("Clay", "Bike", "First"), titles(main));

        Bundle extras = new Bundle();
        extras.putInt(StudyParseService.keyDataCode, 0);
        extras.putSerializable(StudyParseService.keyDataItem, article("Parsed", "微信", 3000));
        // Result code 0 with a serialized item is expected to insert that item at the top of the
        // list.
        MainRouter.send(main, extras, "com.valbetec.westudy.EXCHANGE_DONE");
        idle(1000);
        assertEquals(Arrays.asList("Parsed", "Clay", "Bike", "First"), titles(main));

        // Code 1: an article is still being typeset; the hint counts it.
        LikeManager.getInstance().onCollectStart("http://127.0.0.1/typesetting");
        // The same extras now carry code 1 while one URL is being collected, so the hint must
        // count 1. HTML tags are stripped from the format string to match the shown text.
        extras.putInt(StudyParseService.keyDataCode, 1);
        MainRouter.send(main, extras, "com.valbetec.westudy.EXCHANGE_DONE");
        idle(1000);
        LikeManager.getInstance().onCollectEnd("http://127.0.0.1/typesetting");
        TextView typeset = (TextView) main.findViewById(R.id.typeset_text);
        assertEquals(View.VISIBLE, typeset.getVisibility());
        assertEquals(String.format(main.getString(R.string.url_is_typeset), "1").replaceAll("<[^>]*>", ""), typeset.getText().toString());
    }

    /** Job 6: a long press offers share and delete; delete takes the article off the list with its HTML file. */
    @Test
    public void longPressSharesOrDeletes() throws Exception {
        DataItem stored = article("Doomed", "微信", 1000);
        store(stored, article("Kept", "微信", 2000));
        Activity main = launch();
        File html = new File(HtmlExporter.getInstance().getFilePath(stored));
        waitFor(html, true); // exported when the list starts
        RecyclerView list = list(main);
        // Child 1 is Doomed, the older article. The long press must open a popup and lock list
        // scrolling.
        list.getChildAt(1).findViewById(R.id.main_item_layout).performLongClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertFalse(list.getLayoutManager().canScrollVertically());
        RecyclerView menu = (RecyclerView) popup.getContentView().findViewById(R.id.main_item_pw);
        // The popup's menu is laid out by hand, like the list, so its two entries exist as
        // children.
        menu.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 480, 400);
        assertEquals("分享", ((TextView) menu.getChildAt(0).findViewById(R.id.main_pop_icon_des)).getText().toString());
        assertEquals("删除", ((TextView) menu.getChildAt(1).findViewById(R.id.main_pop_icon_des)).getText().toString());

        // Tapping delete must dismiss the popup, unlock scrolling, remove the HTML file in the
        // background and leave only Kept listed.
        menu.getChildAt(1).findViewById(R.id.main_pop_icon_layout).performClick();
        assertFalse(popup.isShowing());
        assertTrue(list.getLayoutManager().canScrollVertically());
        waitFor(html, false);
        assertEquals(Arrays.asList("Kept"), titles(main));
        assertFalse(html.exists());
        assertEquals(main.getString(R.string.deleted_success), ShadowToast.getTextOfLatestToast());
    }

    /** Job 8: back once asks to press again; twice within 2 s closes the app. */
    @Test
    public void doubleBackExits() {
        Activity main = launch();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        idle(0);
        assertEquals(main.getString(R.string.back_again_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // The second back is expected to call System.exit(0). A SecurityManager that throws from
        // checkExit turns that call into an exception carrying the status, and it allows every
        // other permission so the test keeps running.
        SecurityManager saved = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(java.security.Permission permission) {
            }
        });
        try {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            // Restoring the saved manager in finally leaves exits and permission checks as they
            // were for later tests.
            System.setSecurityManager(saved);
        }
        // This is checked after the exit attempt, so finish() must run before exit is called.
        assertTrue(main.isFinishing());
    }
}
