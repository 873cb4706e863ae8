/*
 * Runs the search page against real storage and the page's own network calls. Helpers save and
 * query articles synchronously by blocking on storage callbacks. Others open SearchingActivity
 * directly or through the main screen, and type into its box or press Enter. Results arrive from
 * background threads, so waitUntil alternates main-looper idling with short sleeps until a
 * condition holds. The activity and list fields are set by open and read by every row helper, so
 * open must run first in each test.
 */
package com.valbetec.westudy.main.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valbetec.mz.R;
import com.valbetec.sdkcollect.studyengine.storage.DataItem;
import com.valbetec.sdkcollect.studyengine.storage.StorageManager;
import com.valbetec.sdkcollect.studyengine.storage.model.SelectQuery;
import com.valbetec.sdkcollect.studyengine.utils.HotWordsCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Search jobs: typing, the catalog and offline from the main screen's search box, the others from SearchingActivity
 * started as the box starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    private SearchingActivity activity;
    private RecyclerView list;

    private void open() {
        open(new Intent(RuntimeEnvironment.getApplication(), SearchingActivity.class));
    }

    /** As the user opens the page: the launcher's main screen, then a tap on its search box. */
    private void openFromMainScreen() {
        // Reuses the main screen launch so the search page receives the intent the main screen's
        // box actually builds.
        Activity main = MainScreenTest.launch();
        main.findViewById(R.id.search_layout).performClick();
        Intent toSearch = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchingActivity.class.getName(), toSearch.getComponent().getClassName());
        open(toSearch);
    }

    private void open(Intent intent) {
        activity = Robolectric.buildActivity(SearchingActivity.class, intent).setup().get();
        list = (RecyclerView) activity.findViewById(R.id.rv_searching_page);
    }

    /** Types the word, then presses Enter as the keyboard's search key does. */
    private void search(String word) {
        EditText box = (EditText) activity.findViewById(R.id.et_searching);
        box.setText(word);
        // Only the ACTION_DOWN of Enter is sent, and the page is expected to search on it.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void typingListsMatchingArticlesHighlightedAndNoMatchShowsEmptyTip() throws Exception {
        save(article("http://127.0.0.1/a1", "Learning c++ fast", "Blog", "code"));
        save(article("http://127.0.0.1/a2", "Soup", "Kitchen", "c++"));
        save(article("http://127.0.0.1/a3", "Garden", "Home", "plants"));
        openFromMainScreen();
        ((EditText) activity.findViewById(R.id.et_searching)).setText("c++");
        // Two rows are expected: the first matches by title, the second by its tag, and Garden
        // matches neither.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);

        assertEquals("[Learning c++ fast, Soup]", rowTitles().toString());
        Spanned title = (Spanned) ((TextView) row(0).findViewById(R.id.tv_searching_result_title)).getText();
        // The first foreground-colour span in row 0's title must cover exactly the searched word.
        ForegroundColorSpan mark = title.getSpans(0, title.length(), ForegroundColorSpan.class)[0];
        assertEquals("c++", title.subSequence(title.getSpanStart(mark), title.getSpanEnd(mark)).toString());

        search("nothing like it");
        waitUntil(() -> activity.findViewById(R.id.empty_tip).getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.search_empty_toast), ShadowToast.getTextOfLatestToast());
    }

    /** Opened by the main screen's search box, the page lists the cloud's hot words; tapping one searches it. */
    @Test
    public void catalogShowsCloudHotWordsAndTappingOneSearchesIt() throws Exception {
        openFromMainScreen();
        // These words come from the hot-word service; the offline test expects the page's own set
        // instead.
        assertEquals("[科技, 财经, 体育, 娱乐, 文化, 汽车]", catalogWords().toString());
        assertEquals("热门分类", ((TextView) activity.findViewById(R.id.catalog_title)).getText().toString());
        assertEquals("搜索收藏的文章", ((EditText) activity.findViewById(R.id.et_searching)).getHint().toString());

        RecyclerView catalog = (RecyclerView) activity.findViewById(R.id.catalog);
        // Child 2 is the third catalog word, and tapping it must put that word in the box and
        // search it.
        catalog.getChildAt(2).findViewById(R.id.text).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("体育", ((EditText) activity.findViewById(R.id.et_searching)).getText().toString());
        assertEquals("[中国女排晋级决赛, 马拉松赛事报名人数创新高]", rowTitles().toString());
    }

    @Test
    public void newsFollowLocalResultsAndPageUntilNoMore() throws Exception {
        save(article("https://news.example.com/tech/1002.html", "国产芯片新工艺进入量产阶段", "新浪科技", "芯片"));
        open();
        search("科技");
        // Ten rows are expected: the collected article plus nine news results.
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        // the collected news is listed once, among the collected articles, the nine others follow
        List<String> titles = rowTitles();
        assertEquals("国产芯片新工艺进入量产阶段", titles.get(0));
        assertFalse(titles.subList(1, titles.size()).contains("国产芯片新工艺进入量产阶段"));
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.title).getVisibility());

        scrollToBottom();
        // The next page adds four results for 14 in all. A third scroll adds none and toasts the
        // no-more text.
        waitUntil(() -> list.getAdapter().getItemCount() == 14);
        assertEquals("自动驾驶出租车开始试运营", rowTitles().get(13));

        scrollToBottom();
        waitUntil(() -> activity.getString(R.string.no_more).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(14, list.getAdapter().getItemCount());
    }

    @Test
    public void browsingANewsResultAndCollectingItStoresItAndMarksTheRow() throws Exception {
        open();
        search("电影");
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        row(0).findViewById(R.id.searching_result_view).performClick();
        // The recorded request keeps the intent so receiveResult can later hand the browse page's
        // result back with it.
        Intent browse = shadowOf(activity).getNextStartedActivityForResult().intent;
        BrowseActivity page = Robolectric.buildActivity(BrowseActivity.class, browse).setup().get();
        // A download on the page that no installed app can open leaves the page as it is.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        android.webkit.WebView web = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.webView)).getView();
        shadowOf(web).getDownloadListener().onDownloadStart("blob:https://news.example.com/4001", "", "", "application/pdf", 1);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        // The collect button must set result code 100 and store the news URL, which is polled
        // until exactly one stored row matches it.
        page.findViewById(R.id.miss_btn).performClick();
        assertEquals(100, shadowOf(page).getResultCode());
        String url = "https://news.example.com/ent/4001.html";
        waitUntil(() -> stored(url) == 1);
        // The result is delivered by hand with the browse intent. The row must then show the
        // collected text and be disabled.
        shadowOf(activity).receiveResult(browse, 100, shadowOf(page).getResultIntent());
        idle();
        TextView collect = (TextView) row(0).findViewById(R.id.collect);
        assertEquals(activity.getString(R.string.collected), collect.getText().toString());
        assertFalse(collect.isEnabled());
    }

    /** Offline, the page offers its own catalog words; a search keeps the local results and toasts the error. */
    @Test
    public void offlineNewsSearchKeepsLocalResultsAndToastsTheError() throws Exception {
        save(article("http://127.0.0.1/a4", "Offline reading", "Blog", "notes"));
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        // the hot words another test fetched are still held in this JVM
        Field cached = HotWordsCache.class.getDeclaredField("cachedHotWords");
        cached.setAccessible(true);
        // Clearing the static cache forces a fresh load, which offline is expected to fall back to
        // the page's own words.
        cached.set(null, null);
        openFromMainScreen();
        assertEquals("[科技, 财经, 职场, 生活, 健康, 教育]", catalogWords().toString());
        search("Offline");
        waitUntil(() -> activity.getString(R.string.error).equals(ShadowToast.getTextOfLatestToast()));
        // The local match must stay listed and visible even though the news search failed.
        assertEquals("[Offline reading]", rowTitles().toString());
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    private List<String> catalogWords() throws InterruptedException {
        RecyclerView catalog = (RecyclerView) activity.findViewById(R.id.catalog);
        // Waits until the adapter has data, then idles once more so the rows are laid out as
        // children before they are read.
        waitUntil(() -> catalog.getAdapter().getItemCount() > 0);
        idle();
        List<String> words = new ArrayList<String>();
        for (int i = 0; i < catalog.getChildCount(); i++) {
            words.add(((TextView) catalog.getChildAt(i).findViewById(R.id.text)).getText().toString());
        }
        return words;
    }

    private void scrollToBottom() {
        // Scrolling to the last row is what asks for the next page, and the idle lets the scroll
        // and that request run.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
    }

    private View row(int position) {
        idle();
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, hence
        // the idle first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private List<String> rowTitles() {
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each position is scrolled into view before it is read, so lists longer than the
            // screen can be read; the list is returned to the top afterwards.
            list.scrollToPosition(i);
            titles.add(((TextView) row(i).findViewById(R.id.tv_searching_result_title)).getText().toString());
        }
        list.scrollToPosition(0);
        idle();
        return titles;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 200 rounds of a 500 ms looper idle and a 20 ms real sleep, about 100 s of
        // looper time and 4 s of wall time, before failing.
        for (int i = 0; i < 200; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /**
     * Unlike the main screen builder, this one takes the URL directly and sets one tag, but no
     * time, pictures or body.
     */
    private static DataItem article(String url, String title, String source, String tag) {
        DataItem item = new DataItem();
        item.mUrl = url;
        item.mTitle = title;
        item.mAppName = source;
        item.mTags = new String[]{tag};
        item.mUserId = DataItem.LOCAL_USER;
        return item;
    }

    private static void save(DataItem item) throws InterruptedException {
        BlockingQueue<Integer> done = new LinkedBlockingQueue<Integer>();
        // Any result code counts as done. poll returns null after 5 s without a callback, which
        // fails the assert.
        StorageManager.getInstance().saveItem(item, done::add);
        assertTrue(done.poll(5, TimeUnit.SECONDS) != null);
    }

    private static int stored(String url) {
        BlockingQueue<List<DataItem>> done = new LinkedBlockingQueue<List<DataItem>>();
        // Counts the stored rows matching s1 = url. A null result counts as zero, and an
        // interrupted wait returns -1.
        StorageManager.getInstance().queryItemList(new SelectQuery(null, "s1 = ?", new String[]{url}, null, null, null),
                items -> done.add(items == null ? new ArrayList<DataItem>() : items));
        try {
            return done.poll(5, TimeUnit.SECONDS).size();
        } catch (InterruptedException e) {
            return -1;
        }
    }
}
