/*
 * Runs the app's parse jobs end to end under Robolectric, from a bound-service call, a
 * connectivity change, a cloud-list refresh, a sync, or a direct ParseTask, and checks what
 * reaches the local store. Before each test a local HttpServer starts serving PAGE, with a title
 * chosen by request path and the server's own base URL. The PageWebView shadow fetches that page
 * over HTTP and hands it to the parser's java_obj bridge. Tests then poll with await, which keeps
 * idling the main looper so posted callbacks and broadcasts are delivered, and read rows back by
 * URL with stored. A receiver registered in setup collects EXCHANGE_DONE intents into exchanged.
 */
package com.valbetec.sdkcollect.studyengine;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;
import com.valbetec.collectlib.network.cloudlist.CloudListManager;
import com.valbetec.sdkcollect.router.MainRouter;
import com.valbetec.sdkcollect.studyengine.parser.ParseParam;
import com.valbetec.sdkcollect.studyengine.parser.ParseResult;
import com.valbetec.sdkcollect.studyengine.parser.rules.RuleRepository;
import com.valbetec.sdkcollect.studyengine.parser.task.ParseTask;
import com.valbetec.sdkcollect.studyengine.service.StudyParseService;
import com.valbetec.sdkcollect.studyengine.service.StudyServiceClient;
import com.valbetec.sdkcollect.studyengine.storage.DataItem;
import com.valbetec.sdkcollect.studyengine.storage.StorageManager;
import com.valbetec.sdkcollect.studyengine.storage.model.SelectQuery;
import com.valbetec.sdkcollect.studyengine.utils.PrefsStore;
import com.valbetec.sdkcollect.studyengine.utils.StudyStatRecorder;
import com.valbetec.sdkcollect.studyengine.utils.SyncManager;
import com.valbetec.westudy.StudyCallback;
import com.valbetec.westudy.StudyService;
import com.valbetec.westudy.main.entrance.store.SettingsStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The parse jobs as the app joins them. A local server serves the article page; the web view the
 * parser loads it in (X5, which falls back to the system WebView here) is given the page by
 * {@link PageWebView}, as a browser would render it, and runs the source script into JsBridge.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ParseJobsTest.PageWebView.class)
public class ParseJobsTest {

    /**
     * Two format slots: the page title, then the base URL that prefixes the image source. The
     * first test's expected item list has no sidebar text and no h1 heading, only the article
     * div's paragraphs, picture and code.
     */
    private static final String PAGE = "<html><head><title>%s</title></head><body>"
            + "<div id=\"sidebar\"><p>Sidebar links that a reader never wants to see, with commas, here.</p></div>"
            + "<h1 class=\"title\">The title of the rule</h1><div class=\"article\">"
            + "<p>人工智能正在改变软件开发的方式，越来越多的程序员开始使用智能工具编写代码，科技公司也在加大投入。</p>"
            + "<img src=\"%s/pic.jpg\">"
            + "<p>研究人员认为，人工智能工具可以减少重复劳动，但程序员仍然需要理解代码，并对结果负责。</p>"
            + "<pre><code>int x = 1;\nreturn x;</code></pre><p>Strings control the tree.</p></div></body></html>";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled by the EXCHANGE_DONE receiver when the main looper runs; tests wait for it to become
     * non-empty and read the result code from its first intent.
     */
    private final List<Intent> exchanged = new ArrayList<Intent>();
    private HttpServer server;
    private String base;

    @Before
    public void serve() throws IOException {
        // The server must exist before its ephemeral port is known, so base is assigned
        // afterwards. The lambda reads the field only when a request arrives, by which time it is
        // set. For example, "/article" gets the title "Tools for programmers /article", while
        // "/rules" gets the source-suffixed title that job 4 relies on.
        server = pageServer(path -> String.format(PAGE,
                path.equals("/rules") ? "Rules page - 简书" : "Tools for programmers " + path, base));
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        MainRouter.registerReceiver(app, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                exchanged.add(intent);
            }
        }, new String[]{"com.valbetec.westudy.EXCHANGE_DONE"});
    }

    @After
    public void stop() {
        // A zero delay closes the listener at once, so the next test's server binds a fresh port.
        server.stop(0);
    }

    /** Job 1: the bound service parses the page, answers, routes EXCHANGE_DONE and stores it. */
    @Test
    public void parsesAUrlIntoAStoredArticle() throws Exception {
        String url = base + "/article";
        // Snapshots the live threads so the last wait can check that any "pool-" thread started by
        // this request has ended.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        AtomicReference<ParseResult> answer = new AtomicReference<ParseResult>();
        Bundle in = new Bundle();
        in.putSerializable(StudyParseService.keyParseIn, new ParseParam(url, false, 0));
        ((StudyService) StudyServiceClient.getInstance().getService()).parse(StudyParseService.keyParseIn,
                StudyParseService.keyParseOut, in, new StudyCallback() {
                    @Override
                    public void onResult(Bundle out) {
                        answer.set((ParseResult) out.getSerializable(StudyParseService.keyParseOut));
                    }
                });
        // Waits for both the service callback and the routed broadcast, because they arrive
        // independently.
        await(() -> answer.get() != null && !exchanged.isEmpty());

        assertEquals("Tools for programmers /article", answer.get().mTitle);
        List<String> items = new ArrayList<String>();
        for (ParseResult.Item item : answer.get().mItemList) {
            items.add(item.mType + " " + item.mData);
        }
        // The code block comes back as one TYPE_CODE item: its second line is indented by three
        // spaces and each line ends in a newline.
        assertEquals(Arrays.asList(
                "TYPE_TEXT 人工智能正在改变软件开发的方式，越来越多的程序员开始使用智能工具编写代码，科技公司也在加大投入。",
                "TYPE_PICTURE " + base + "/pic.jpg",
                "TYPE_TEXT 研究人员认为，人工智能工具可以减少重复劳动，但程序员仍然需要理解代码，并对结果负责。",
                "TYPE_CODE int x = 1;\n   return x;\n",
                "TYPE_TEXT Strings control the tree."), items);
        assertEquals(0, exchanged.get(0).getIntExtra(StudyParseService.keyDataCode, -1));

        DataItem stored = stored(url);
        // No source name is passed in the ParseParam, and the stored app name is the URL's host.
        // In job 4, which passes a source name, that name is stored instead.
        assertEquals("127.0.0.1", stored.mAppName);
        assertEquals(Arrays.asList(base + "/pic.jpg"), Arrays.asList(stored.mPicUrls));
        assertEquals("智能", stored.mTags[0]);
        // Expected 1 for this page, which has a code block; the unreachable page in job 2 stores
        // 2.
        assertEquals(1, stored.mIsCodec);
        // The request's tick thread ends with its ticks.
        await(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> !before.contains(t) && t.getName().startsWith("pool-")));
    }

    /** Job 2: a URL that can't be opened shows the browser's error page; a placeholder is stored. */
    @Test
    public void storesAPlaceholderForAPageThatCantBeOpened() throws Exception {
        // Binding port 0 and closing the socket yields a port nothing listens on. The web view's
        // fetch then fails and PageWebView serves its error page.
        ServerSocket closed = new ServerSocket(0);
        String url = "http://127.0.0.1:" + closed.getLocalPort() + "/gone";
        closed.close();
        // With no callbacks, the outcome can only be seen by polling the store.
        EngineFacade.getInstance().parse(new ParseParam(url, false, 0), null, null);
        await(() -> stored(url) != null);
        DataItem stored = stored(url);
        assertEquals(2, stored.mIsCodec);
        assertTrue(stored.mItemList.isEmpty());
    }

    /** Job 3: a URL queued offline waits; when the network returns it is parsed, stored and dequeued. */
    @Test
    public void parsesTheQueuedUrlWhenConnectivityReturns() throws Exception {
        String url = base + "/queued";
        // Puts the URL in SettingsStore as the pending-URL entry that the connectivity handling is
        // expected to consume.
        SettingsStore.getInstance().put(url, "1");
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the original connected state can be restored in the second half.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling delivers the broadcast to its receivers; with no network, the URL must still be
        // queued afterwards.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SettingsStore.getInstance().getAll().containsKey(url));

        shadowOf(connectivity).setActiveNetworkInfo(online);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Both conditions are needed: the entry is removed and the parsed row exists.
        await(() -> !SettingsStore.getInstance().getAll().containsKey(url) && stored(url) != null);
        assertEquals("Tools for programmers /queued", stored(url).mTitle);
    }

    /** Job 4: a cloud-list refresh saves the rule rows; a source's title rule picks its title. */
    @Test
    public void rulesFromTheCloudListChangeHowAPageIsParsed() throws Exception {
        CloudListManager.getInstance().refresh();
        // The refresh runs in the background, so this waits until the saved rule row can be found
        // by domain.
        await(() -> RuleRepository.getInstance().findRule("www.ixigua.com") != null);
        assertFalse(RuleRepository.getInstance().findRule("www.ixigua.com").isParseEnabled());

        String url = base + "/rules";
        // The five-argument ParseParam carries a source name, which selects that source's rules
        // and becomes the stored app name.
        EngineFacade.getInstance().parse(new ParseParam(url, "简书", null, false, 1), null, null);
        await(() -> stored(url) != null);
        assertEquals("简书", stored(url).mAppName);
        // The title comes from the page's title heading, not from its <title> text.
        assertEquals("The title of the rule", stored(url).mTitle);

        // A page without the rule's heading keeps its own title, not the URL.
        HttpServer bare = pageServer(path -> String.format(PAGE, "Rules page - 简书", base).replace("<h1 class=\"title\">The title of the rule</h1>", ""));
        String bareUrl = "http://127.0.0.1:" + bare.getAddress().getPort() + "/rules";
        EngineFacade.getInstance().parse(new ParseParam(bareUrl, "简书", null, false, 1), null, null);
        await(() -> stored(bareUrl) != null);
        bare.stop(0);
        // The fallback is the <title> with its " - " source suffix dropped, not the URL.
        assertEquals("Rules page", stored(bareUrl).mTitle);
    }

    /** A URL whose parse failed in two sessions is stored as a placeholder by the next sync. */
    @Test
    public void syncSavesAUrlThatFailedTwiceAsAPlaceholder() throws Exception {
        String url = base + "/failed-twice";
        // Seeds PrefsStore with the failure record for this URL that syncAll reads.
        PrefsStore.getInstance().putValue(url, "2-0-1-2");
        SyncManager.getInstance().syncAll();
        await(() -> !exchanged.isEmpty());
        DataItem stored = stored(url);
        // The placeholder has no parsed title, so the URL is stored as its title, with the host as
        // its app name.
        assertEquals(url, stored.mTitle);
        assertEquals("127.0.0.1", stored.mAppName);
        // The sync removes the failure record once the placeholder is saved.
        assertEquals(null, PrefsStore.getInstance().getValue(url));
    }

    /** Both web views, or a web view and the direct fetch, may deliver the page: one parse, one save. */
    @Test
    public void aPageDeliveredTwiceIsParsedAndSavedOnce() throws Exception {
        String url = base + "/twice";
        List<ParseResult> results = new CopyOnWriteArrayList<ParseResult>();
        List<Integer> saves = new CopyOnWriteArrayList<Integer>();
        // Built directly, with lambdas that record each result and each save code, so both
        // deliveries are counted.
        ParseTask task = new ParseTask(app, System.currentTimeMillis(), new StudyStatRecorder(url),
                new ParseParam(url, false, 0), results::add, (item, code) -> saves.add(code), null);
        String page = String.format(PAGE, "Delivered twice", base);
        // The same page is delivered twice, differing only in the last argument, to mimic two
        // delivery paths.
        task.parse(page, null, false, 0);
        task.parse(page, null, false, 1);
        assertNotNull(stored(url));
        // Only the first delivery reaches the result callback and the save. The save reports code
        // 0, a new row, rather than a second save answering as a duplicate.
        assertEquals(1, results.size());
        assertEquals(Arrays.asList(0), saves);
    }

    /** A started server on 127.0.0.1 that answers each path with the page given for it. */
    public static HttpServer pageServer(Function<String, String> pageOf) throws IOException {
        // Port 0 takes any free port on the loopback address; a zero backlog leaves the system
        // default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The root context matches every request path, so one handler serves every URL on this
        // server.
        server.createContext("/", exchange -> {
            // The body is encoded first so the Content-Length is the byte count; the Chinese text
            // takes more bytes than chars.
            byte[] body = pageOf.apply(exchange.getRequestURI().getPath()).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        // With no executor set, requests are handled on the server's own thread, apart from the
        // test thread.
        server.start();
        return server;
    }

    /** Runs the main looper until done; the parse, the store and the broadcasts run meanwhile. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // At most 1500 rounds with 20 ms sleeps, about 30 s plus idle time, before failing with
        // "timed out".
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue("timed out", i < 1500);
            // Idling runs whatever has been posted to the main looper: callbacks, broadcasts and
            // web-view client events.
            shadowOf(Looper.getMainLooper()).idle();
            // The pause gives background parse and storage threads time to post their next step.
            Thread.sleep(20);
        }
    }

    public static DataItem stored(String url) {
        // ArrayBlockingQueue rejects null, so a missing row is offered as the marker "none" and
        // turned back into null below.
        BlockingQueue<Object> found = new ArrayBlockingQueue<Object>(1);
        // Selects from "d_i" where column s1, which holds the article URL, equals the given URL.
        StorageManager.getInstance().queryItems(new SelectQuery("d_i", null, "s1=?", new String[]{url}, null, null, null),
                item -> found.offer(item != null ? item : "none"));
        try {
            // A null poll after 15 s means the store never called back, which fails the test
            // instead of being read as "no row".
            Object item = found.poll(15, TimeUnit.SECONDS);
            assertNotNull("no answer from the store", item);
            return item instanceof DataItem ? (DataItem) item : null;
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A web view that shows a page as a browser does: an http load fetches it (or shows the
     * browser's error page when the server can't be reached) and finishes; the parser's source
     * script hands the page to its java_obj bridge.
     */
    @Implements(WebView.class)
    public static class PageWebView extends ShadowWebView {
        /**
         * Holds the last page fetched by an http load, until the bridge call that follows asks for
         * it; each shadowed WebView has its own.
         */
        private String page;

        @Implementation
        @Override
        protected void loadUrl(String url) {
            // The parser's source script arrives as a javascript: URL; it is answered by calling
            // the bridge directly instead of loading anything.
            if (url.startsWith("javascript:window.java_obj.getSource(")) {
                // The object the parser registered under the name "java_obj" with
                // addJavascriptInterface.
                Object bridge = getJavascriptInterface("java_obj");
                try {
                    // The bridge is called reflectively because its class is not referenced here.
                    // The char third from the end is read as a one-digit int: for a URL ending
                    // "1);" that is 1.
                    bridge.getClass().getMethod("getSource", String.class, int.class)
                            .invoke(bridge, page, url.charAt(url.length() - 3) - '0');
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
                // Returning skips super.loadUrl, so the script URL is never recorded as a page
                // load.
                return;
            }
            try (InputStream in = new URL(url).openStream()) {
                page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } catch (IOException e) {
                // The error page a browser would show for a refused connection, with the failed
                // URL in its text; job 2 expects it to parse into no items.
                page = "<head><title>网页无法打开</title></head><body><p>网页无法打开：位于 " + url
                        + " 的网页无法加载，因为 net::ERR_CONNECTION_REFUSED</p></body>";
            }
            // Fires the WebViewClient's page-started and page-finished callbacks, which the parser
            // waits on before asking for the source.
            performSuccessfulPageLoadClientCallbacks();
            // Records the URL as the view's last loaded URL.
            super.loadUrl(url);
        }
    }
}
