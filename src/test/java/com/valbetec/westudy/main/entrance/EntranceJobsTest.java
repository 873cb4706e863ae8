/*
 * Drives the app's collect entrances end to end against a local HTTP server that answers each path
 * with PAGE, titled after that path. Each test reaches a component the way the app does: it takes
 * the next started intent from the shadow application, builds the service or activity from that
 * intent, then waits with await, awaitReports or main-looper idling for the background parse,
 * store and report work to finish. The clipboard, the connectivity state and SettingsStore's
 * entries are shared state the tests set and then read; goOffline flips connectivity so the steps
 * after it take the queued path.
 */
package com.valbetec.westudy.main.entrance;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.sun.net.httpserver.HttpServer;
import com.valbetec.collectlib.config.ReportSettings;
import com.valbetec.collectlib.service.CollectRunner;
import com.valbetec.collectlib.settings.LikeManager;
import com.valbetec.mz.R;
import com.valbetec.sdkcollect.IdResources;
import com.valbetec.sdkcollect.studyengine.ParseJobsTest;
import com.valbetec.sdkcollect.studyengine.storage.DataItem;
import com.valbetec.sdkcollect.studyengine.utils.PrefsStore;
import com.valbetec.westudy.app.service.CollectService;
import com.valbetec.westudy.app.service.KeyService;
import com.valbetec.westudy.main.entrance.clipboard.ClipboardService;
import com.valbetec.westudy.main.entrance.floatwindow.FloatWindowService;
import com.valbetec.westudy.main.entrance.share.ShareHandleActivity;
import com.valbetec.westudy.main.entrance.share.ShareHandleService;
import com.valbetec.westudy.main.entrance.store.SettingsStore;
import com.valbetec.westudy.main.entrance.ui.EntranceClipboardActivity;
import com.valbetec.westudy.main.entrance.ui.EntranceShareActivity;
import com.valbetec.westudy.main.ui.MainActivity;
import com.valbetec.westudy.main.ui.MainScreenTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import static com.valbetec.collectlib.network.report.StatsReportTest.HOUR;
import static com.valbetec.collectlib.network.report.StatsReportTest.awaitReports;
import static com.valbetec.collectlib.network.report.StatsReportTest.sent;
import static com.valbetec.sdkcollect.studyengine.ParseJobsTest.await;
import static com.valbetec.sdkcollect.studyengine.ParseJobsTest.stored;
import static com.valbetec.westudy.report.DailyReportTest.query;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The collect entrances from the app's start (StudyApplication starts ClipboardService and
 * CollectService); pages come from a local server through ParseJobsTest's web view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ParseJobsTest.PageWebView.class)
public class EntranceJobsTest {

    /**
     * The server fills %s with the request path, so "/copied" gives the title "Collected /copied",
     * the text the tests look for once a page is parsed; the two paragraphs sit inside
     * div.article.
     */
    private static final String PAGE = "<html><head><title>Collected %s</title></head><body><div class=\"article\">"
            + "<p>人工智能正在改变软件开发的方式，越来越多的程序员开始使用智能工具编写代码，科技公司也在加大投入。</p>"
            + "<p>研究人员认为，人工智能工具可以减少重复劳动，但程序员仍然需要理解代码，并对结果负责。</p></div></body></html>";

    private final Application app = RuntimeEnvironment.getApplication();
    private final ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
    private HttpServer server;
    private String base;

    @Before
    public void serve() throws IOException {
        // A new server for every test; base is built from the port the running server reports, so
        // URLs made from it reach this server.
        server = ParseJobsTest.pageServer(path -> String.format(PAGE, path));
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        // Delay 0 stops the server at once, so the next test's server starts fresh.
        server.stop(0);
    }

    /** Job 1: back in the app, a copied link prompts; confirm collects, cancel clears, no link no prompt. */
    @Test
    public void copiedLinkPromptsInTheAppAndConfirmingCollectsIt() throws Exception {
        // Each pause and resume below brings the main screen back to the front, which is when it
        // reads the clipboard again.
        ActivityController<MainActivity> main = MainScreenTest.start();
        String url = base + "/copied";
        // "Notes:" ends in "s:", which the prompt's own URL pattern once took for the link
        Dialog dialog = prompt(main, "Notes: read " + url + " later");
        // The right button confirms; the await below then steps the main looper 100 ms at a time
        // until the list holds the parsed title.
        dialog.findViewById(IdResources.button_right).performClick();
        // parsed, stored and listed on the main screen (the list takes a new article 1 s later)
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return MainScreenTest.titles(main.get()).contains("Collected /copied");
        });
        // After confirming, the clip holds empty text in place of the link.
        assertEquals("", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The left button declines, and the clip is cleared all the same.
        prompt(main, base + "/declined").findViewById(IdResources.button_left).performClick();
        assertEquals("", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // A clip without a URL must not prompt; getLatestDialog still returns the earlier, closed
        // dialog, so the check is that it is not showing.
        clipboard.setPrimaryClip(ClipData.newPlainText("l", "no link in here"));
        main.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Sets the clip, brings the main screen back and runs posted work, then returns the newest
     * dialog; the assertTrue fails the test if no prompt is showing.
     */
    private Dialog prompt(ActivityController<MainActivity> main, String text) {
        clipboard.setPrimaryClip(ClipData.newPlainText("l", text));
        main.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Job 2: a link copied elsewhere opens the floating panel; a tap collects it, offline it is queued; back closes it. */
    @Test
    public void linkCopiedInAnotherAppOpensThePanelAndATapCollectsIt() throws Exception {
        // The app started ClipboardService at launch; nextStarted finds that intent, and the
        // service is created and given a start command so it reacts to the copies below.
        Robolectric.buildService(ClipboardService.class, nextStarted(ClipboardService.class)).create().startCommand(0, 1);

        String url = base + "/floated";
        // Counts the 393076 reports first, so the taps can be checked to add exactly one.
        int taps = sent(393076).size();
        EntranceClipboardActivity panel = copyElsewhere("look at " + url).get();
        panel.findViewById(R.id.clipboard_fv_ll).performClick();
        // a second tap while collecting does nothing
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same moment make a quick second tap while the first collect is
        // still running.
        panel.findViewById(R.id.clipboard_fv_ll).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        panel.findViewById(R.id.clipboard_fv_ll).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The item appears under its URL with the served page's title once the background parse is
        // done.
        await(() -> stored(url) != null);
        assertEquals("Collected /floated", stored(url).mTitle);
        awaitReports();
        assertEquals(taps + 1, sent(393076).size());
        // With 3000 ms more of looper time clipboard_fv_iv is visible, and after 500 ms more the
        // panel has finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(View.VISIBLE, panel.findViewById(R.id.clipboard_fv_iv).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(panel.isFinishing());

        // From here on the network reads as disconnected.
        goOffline();
        String offline = base + "/offline";
        // Offline, the tap leaves the URL in SettingsStore with the value "0".
        copyElsewhere(offline).get().findViewById(R.id.clipboard_fv_ll).performClick();
        assertEquals("0", SettingsStore.getInstance().getAll().get(offline));

        // back closes a panel (once that one is done), which leaves no timeout thread (pool-*) behind
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        // Snapshot of the live threads, so threads the backed panel starts can be told apart from
        // earlier ones.
        Set<Thread> before = new HashSet<Thread>(Thread.getAllStackTraces().keySet());
        ActivityController<EntranceClipboardActivity> backed = copyElsewhere(base + "/backed");
        // The back key is sent straight to onKeyDown, and the panel must finish at once.
        backed.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(backed.get().isFinishing());
        backed.pause().stop().destroy();
        // Each new pool- thread gets up to a second to end; one still alive after that fails the
        // test.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(t) && t.getName().startsWith("pool-")) {
                t.join(1000);
                assertFalse(t.isAlive());
            }
        }
    }

    /**
     * Sleeps past the merge window, sets the clip, then checks that the change started
     * EntranceClipboardActivity and builds it from that intent; any other started activity fails
     * here.
     */
    private ActivityController<EntranceClipboardActivity> copyElsewhere(String text) throws InterruptedException {
        Thread.sleep(250); // changes within 200 ms (of the wall clock) count as one
        clipboard.setPrimaryClip(ClipData.newPlainText("l", text));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(EntranceClipboardActivity.class.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(EntranceClipboardActivity.class, opened).setup();
    }

    /** Job 3: a SEND names source and title, listed at the return to the app; a VIEW link is collected too; both show the share panel. */
    @Test
    public void sharedAndViewedLinksAreCollectedWithTheSharesSourceAndTitle() throws Exception {
        // The main screen is stopped so the share arrives with the app in the background; the
        // restart later checks the list on return.
        ActivityController<MainActivity> main = MainScreenTest.start().pause().stop();
        String url = base + "/shared";
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "【Share names this title】" + url + " 我刚在网易新闻看到这个，快来围观:");
        ServiceController<ShareHandleService> service = share(send);
        await(() -> stored(url) != null);
        DataItem item = stored(url);
        assertEquals("Share names this title", item.mTitle);
        assertEquals("网易新闻", item.mAppName);
        // The service stops itself once the item is stored.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        // Restart and resume bring the app back, and 1000 ms of looper time lets the list take in
        // the new article.
        main.restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(MainScreenTest.titles(main.get()).contains("Share names this title"));

        // After the share, FloatWindowService has been started; started here, it starts
        // EntranceShareActivity, built from the next started activity intent.
        ServiceController<FloatWindowService> window = Robolectric.buildService(FloatWindowService.class,
                nextStarted(FloatWindowService.class)).create().startCommand(0, 1);
        Intent panelIntent = shadowOf(app).getNextStartedActivity();
        EntranceShareActivity panel = Robolectric.buildActivity(EntranceShareActivity.class, panelIntent).setup().get();
        // At 1500 ms collected_tv is visible; 1000 ms later the panel has finished and the window
        // service has stopped itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(View.VISIBLE, panel.findViewById(R.id.collected_tv).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(panel.isFinishing());
        assertTrue(shadowOf(window.get()).isStoppedBySelf());

        String viewed = base + "/viewed";
        // A VIEW intent carries the link as its data with no text, so the stored title is the
        // page's own.
        share(new Intent(Intent.ACTION_VIEW, Uri.parse(viewed)));
        await(() -> stored(viewed) != null);
        assertEquals("Collected /viewed", stored(viewed).mTitle);

        // the title is the text before the link, though a word before it ends in "s:"
        String fenghuang = base + "/fenghuang";
        share(new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "Notes: the title " + fenghuang + " 来自凤凰新闻"));
        await(() -> stored(fenghuang) != null);
        // The text after the link is not part of the title.
        assertEquals("Notes: the title", stored(fenghuang).mTitle);
    }

    /** An offline share is queued for retry (a NetEase one without its article id keeps the app link); a share with no link parses nothing; all stop the service. */
    @Test
    public void sharesThatGiveNoResultStopTheService() {
        // Offline for the whole test, so each share with a link ends as a SettingsStore entry with
        // the value "1".
        goOffline();
        String url = base + "/zhihu";
        // The extra flag and the subject come with the text; the URL inside the text is the key
        // stored.
        Intent zhihu = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra("extra_share_from_zhihu_app", true)
                .putExtra(Intent.EXTRA_SUBJECT, "知乎问答：A question")
                .putExtra(Intent.EXTRA_TEXT, "A question " + url);
        assertTrue(shadowOf(share(zhihu).get()).isStoppedBySelf());
        assertEquals("1", SettingsStore.getInstance().getAll().get(url));

        Intent noLink = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "just words");
        assertTrue(shadowOf(share(noLink).get()).isStoppedBySelf());
        // A share without a link leaves no entry under the empty key, and the service still stops.
        assertNull(SettingsStore.getInstance().getAll().get(""));

        // Shaped like the first share in the previous test, with 【】 and the trailing sentence, but
        // its link has no article id.
        Intent netease = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "【A title】 http://www.163.com/newsapp 我刚在网易新闻看到这个，快来围观:");
        assertTrue(shadowOf(share(netease).get()).isStoppedBySelf());
        assertEquals("1", SettingsStore.getInstance().getAll().get("http://www.163.com/newsapp"));
    }

    /**
     * Plays the share as the system would: ShareHandleActivity takes the intent and must finish at
     * once, and the ShareHandleService it started is built from its intent and given one start
     * command; callers use the controller to check isStoppedBySelf.
     */
    private ServiceController<ShareHandleService> share(Intent intent) {
        ShareHandleActivity activity = Robolectric.buildActivity(ShareHandleActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
        return Robolectric.buildService(ShareHandleService.class, nextStarted(ShareHandleService.class))
                .create().startCommand(0, 1);
    }

    /**
     * Discards started services of other classes until one of the given class turns up; if the
     * list runs out, getNextStartedService gives null and the getComponent call throws, failing
     * the test.
     */
    private Intent nextStarted(Class<?> service) {
        Intent started;
        do {
            started = shadowOf(app).getNextStartedService();
        } while (!service.getName().equals(started.getComponent().getClassName()));
        return started;
    }

    /** Job 4 and the app's other background start: each screen off ticks KeyService through all its steps; CollectService runs the runner. */
    @Test
    public void screenOffStartsKeyServicesTick() throws Exception {
        // The app started CollectService at launch; started here, it must start CollectRunner as
        // the very next service.
        Robolectric.buildService(CollectService.class, nextStarted(CollectService.class)).create().startCommand(0, 1);
        assertEquals(CollectRunner.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // each tick, with the 8-hourly flush and the 12-hourly stats due, sends both, then its sync
        // parses again a URL whose parse an earlier session left unfinished
        for (String url : new String[]{base + "/unfinished", base + "/again"}) {
            // Backdating each timestamp by exactly its period makes the flush and the stats both
            // due on this tick.
            ReportSettings.getInstance().setLastReportTime(System.currentTimeMillis() - 8 * HOUR);
            LikeManager.getInstance().setLastStatsTime(System.currentTimeMillis() - 12 * HOUR);
            // Counts taken before the tick, so each pass can check for exactly one new flush and
            // one new stats report.
            int flushed = sent(393043).size(), counted = sent(393064).size();
            // Seeds PrefsStore for this URL; the await below needs the item stored and this entry
            // removed.
            PrefsStore.getInstance().putValue(url, "1-0-1-2");
            // After the broadcast and an idle, the next started KeyService intent must carry the
            // action under kc_key.
            app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
            shadowOf(Looper.getMainLooper()).idle();
            Intent tick = nextStarted(KeyService.class);
            assertEquals(Intent.ACTION_SCREEN_OFF, tick.getStringExtra("kc_key"));
            Robolectric.buildService(KeyService.class, tick).create().startCommand(0, 1);
            // Both conditions are needed: the item alone could be stored before the entry is
            // removed.
            await(() -> stored(url) != null && PrefsStore.getInstance().getValue(url) == null);
            awaitReports();
            query("1=1");
            awaitReports();
            assertEquals(flushed + 1, sent(393043).size());
            assertEquals(counted + 1, sent(393064).size());
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                if (t.getName().equals("SyncThread")) {
                    t.join(30000); // the tick and its re-parse, which frees SyncManager for the next tick
                }
            }
        }
        assertEquals("Collected /unfinished", stored(base + "/unfinished").mTitle);
    }

    /**
     * Makes the connectivity shadow report a disconnected Wi-Fi network as the active one, for the
     * rest of the test.
     */
    private void goOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
    }
}
