/*
 * Drives the article page, WebViewActivity, and the screens it opens, starting from a tap on the
 * main list. open stores one article, launches the main screen, waits for that article's exported
 * HTML file and taps the top row; tapFirst builds the started WebViewActivity from its intent.
 * Menus are driven through the newest dialog by cell text and the page's JavaScript bridge through
 * jsInvoke, and results are read from started intents, toasts, LikeManager, report counts and
 * files saved to external storage. Main-looper work runs through MainScreenTest.idle(0) after each
 * step.
 */
package com.valbetec.westudy.main.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.internal.view.menu.ContextMenuBuilder;
import com.kingroot.common.filesystem.storage.pending.ParamsFormatter;
import com.valbetec.collectlib.network.report.StatsReportTest;

import com.valbetec.collectlib.settings.LikeManager;
import com.valbetec.mz.R;
import com.valbetec.sdkcollect.studyengine.export.HtmlExporter;
import com.valbetec.sdkcollect.studyengine.storage.DataItem;
import com.valbetec.westudy.main.ui.webview.LongPicEditActivity;
import com.valbetec.westudy.main.ui.webview.pichelper.Article;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.Arrays;

import static com.valbetec.westudy.main.ui.MainScreenTest.article;
import static com.valbetec.westudy.main.ui.MainScreenTest.idle;
import static com.valbetec.westudy.main.ui.MainScreenTest.launch;
import static com.valbetec.westudy.main.ui.MainScreenTest.list;
import static com.valbetec.westudy.main.ui.MainScreenTest.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The article page's jobs, from a tap on the main list. */
@RunWith(RobolectricTestRunner.class)
public class ArticlePageTest {

    @Before
    public void deleteLocalArticles() throws Exception {
        // Uses MainScreenTest's own step before each test, so articles stored by earlier tests do
        // not sit in the list above the new one.
        new MainScreenTest().deleteLocalArticles();
    }

    /** Taps the only stored article on the main screen and opens what the tap starts. */
    private static Activity open(DataItem item) throws Exception {
        store(item);
        Activity main = launch();
        File html = new File(HtmlExporter.getInstance().getFilePath(item));
        // The tap waits for the exported file, since the first test expects the page to load that
        // file's URL.
        MainScreenTest.waitFor(html, true);
        return tapFirst(main);
    }

    /** Taps the article on top of the main screen and opens what the tap starts. */
    public static Activity tapFirst(Activity main) {
        // Clicks main_item_layout in the list's first row and checks that the started intent names
        // WebViewActivity before building it.
        list(main).getChildAt(0).findViewById(R.id.main_item_layout).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(WebViewActivity.class, opened).setup().get();
        idle(0);
        return page;
    }

    private static WebView webView(Activity page) {
        // The WebView is the first child of the webView container, not the container itself.
        return (WebView) ((ViewGroup) page.findViewById(R.id.webView)).getChildAt(0);
    }

    /** The page's bridge call as the page script sends it (a JS confirm). */
    private static void jsInvoke(Activity page, String function, String params) {
        WebView web = webView(page);
        // Builds the message the page script sends: "#js_invoke#" and JSON with session "s",
        // callback 1, the function name and params quoted as one JSON string, so "{}" travels as
        // "\"{}\""; the result handler is null and onJsConfirm's return is ignored.
        shadowOf(web).getWebChromeClient().onJsConfirm(web, "", "#js_invoke#{\"sessionId\":\"s\",\"callbackId\":1,\"funcName\":\""
                + function + "\",\"paramStr\":" + org.json.JSONObject.quote(params) + "}", null);
        idle(0);
    }

    /** Clicks the cell titled text in the menu dialog on top. */
    private static void menu(int text) {
        // Looks up the string through the dialog's own context, then clicks by text.
        menu(ShadowDialog.getLatestDialog().getContext().getString(text));
    }

    public static void menu(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // If no text matches, find returns null and getParent throws, failing the test.
        View cell = find(dialog.getWindow().getDecorView(), text);
        ((View) cell.getParent()).performClick();
        idle(0);
    }

    /**
     * Depth-first search for the first TextView whose text equals text exactly; null if there is
     * none.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void waitForToast(String text) throws InterruptedException {
        // Polls up to 50 times, 100 ms apart with an idle each time, about 5 s in all; the assert
        // then fails with the last toast text seen.
        for (int i = 0; i < 50 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(100);
            idle(0);
        }
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** Job 3: a tap opens the offline HTML (a WeChat article: its page); scrolling hides the tool bar; back leaves. */
    @Test
    public void tapOpensArticleScrollHidesBarBackLeaves() throws Exception {
        DataItem item = article("Offline", "知乎", 1000);
        Activity page = open(item);
        // This article loads its exported file's URL; the one opened at the end of the test loads
        // its own http URL instead.
        assertEquals(HtmlExporter.getInstance().getFileUrl(item), shadowOf(webView(page)).getLastLoadedUrl());

        long t = SystemClock.uptimeMillis();
        // Down at y 400, then a move to y 200 50 ms later: an upward drag of 200 px, after which
        // layout_bar holds an animation.
        webView(page).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        webView(page).dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        assertNotNull(page.findViewById(R.id.layout_bar).getAnimation());

        page.findViewById(R.id.btn_back).performClick();
        // The back button finishes the page.
        assertTrue(page.isFinishing());

        Activity wechat = open(article("Chat", "微信", 2000));
        assertEquals("http://127.0.0.1/Chat", shadowOf(webView(wechat)).getLastLoadedUrl());
    }

    /** Job 4: the slider sets and keeps the text size; the star toggles the article's like with a toast. */
    @Test
    public void fontSizeAndStar() throws Exception {
        Activity page = open(article("Sized", "知乎", 1000));
        page.findViewById(R.id.btn_switch).performClick();
        View slider = page.findViewById(R.id.font_size);
        assertEquals(View.VISIBLE, page.findViewById(R.id.webview_bottom_layout).getVisibility());
        long t = SystemClock.uptimeMillis();
        // An up event on the slider's last pixel picks the largest size: text zoom 125, set on the
        // WebView and kept in LikeManager, and the bottom layout hides.
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, slider.getWidth() - 1, 10, 0));
        assertEquals(125, webView(page).getSettings().getTextZoom());
        assertEquals(125, LikeManager.getInstance().getTextZoom());
        assertEquals(View.GONE, page.findViewById(R.id.webview_bottom_layout).getVisibility());

        page.findViewById(R.id.btn_more).performClick();
        menu("加入星标");
        waitForToast(page.getString(R.string.detail_add_like));
        assertTrue(LikeManager.getInstance().isLiked("http://127.0.0.1/Sized"));
        page.findViewById(R.id.btn_more).performClick();
        menu("取消星标");
        waitForToast(page.getString(R.string.detail_cancel_like));
        assertFalse(LikeManager.getInstance().isLiked("http://127.0.0.1/Sized"));
    }

    /** Job 5: WeChat, moments and QQ get the article (no app here: each says so); a long picture opens the editor, which saves a PNG. */
    @Test
    public void shareMenuAndLongPicture() throws Exception {
        Activity page = open(article("Shared", "知乎", 1000));
        // Both targets give the same not-installed toast; reset clears it so the second wait
        // cannot pass on the first toast.
        for (int target : new int[]{R.string.share_wx, R.string.share_friends}) {
            page.findViewById(R.id.btn_share).performClick();
            menu(target);
            waitForToast(page.getString(R.string.share_not_install_wechat));
            ShadowToast.reset();
        }
        page.findViewById(R.id.btn_share).performClick();
        menu(R.string.share_qq);
        // This toast text is a literal, not a resource.
        waitForToast("QQ is not installed");

        page.findViewById(R.id.btn_share).performClick();
        menu(R.string.share_long_pic);
        // The long picture step asks the page for its text; answering getText as the page would
        // makes the page start an editor intent carrying that text in an Article under
        // article_data.
        jsInvoke(page, "getText", "{\"text\":\"<p>Whole article</p>\"}");
        Intent whole = shadowOf(page).getNextStartedActivity();
        assertEquals("<p>Whole article</p>", ((Article) whole.getSerializableExtra("article_data")).text);

        // After the long press, btn_get_pic is visible, and the same kind of getText answer goes
        // to LongPicEditActivity as the selection.
        webView(page).createContextMenu(new ContextMenuBuilder(page)); // a long press
        assertEquals(View.VISIBLE, page.findViewById(R.id.btn_get_pic).getVisibility());
        page.findViewById(R.id.btn_get_pic).performClick();
        jsInvoke(page, "getText", "{\"text\":\"Selected words\"}");
        Intent selection = shadowOf(page).getNextStartedActivity();
        assertEquals(LongPicEditActivity.class.getName(), selection.getComponent().getClassName());
        assertEquals("Selected words", ((Article) selection.getSerializableExtra("article_data")).text);

        // The save writes under the external storage directory, so storage must read as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity editor = Robolectric.buildActivity(LongPicEditActivity.class, selection).setup().get();
        View picture = ((ViewGroup) editor.findViewById(R.id.long_pic)).getChildAt(0);
        picture.setRight(300); // Robolectric's WebView takes no size from layout: the content's
        picture.setBottom(900);
        editor.findViewById(R.id.long_pic_save).performClick();
        waitForToast(editor.getString(R.string.saved_success));
        File[] saved = new File(Environment.getExternalStorageDirectory(), "ZhiLiao").listFiles();
        assertEquals(1, saved.length);
        // The saved PNG is 900 px high, the height set on the picture above.
        assertEquals(900, BitmapFactory.decodeFile(saved[0].getPath()).getHeight());
    }

    /** Job 7: a tap on a picture opens the image browser, which pages through the pictures and saves the one on screen. */
    @Test
    public void imageBrowserPagesAndSavesShownPicture() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> { // picture /pN.png is (10 + 10 N) pixels wide
            // The digit after "/p" sets the width: "/p2.png" gives n = 2 and an image 30 by 10.
            int n = exchange.getRequestURI().getPath().charAt(2) - '0';
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(10 + 10 * n, 10, 1), "png", png);
            // The declared length is the PNG's exact size, written once before the exchange
            // closes.
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        try {
            String[] pictures = new String[3];
            for (int i = 0; i < 3; i++) {
                pictures[i] = "http://127.0.0.1:" + server.getAddress().getPort() + "/p" + i + ".png";
            }
            Activity page = open(article("Pictures", "知乎", 1000, pictures));
            // Opening the second picture shows "2/3", and the intent carries all three URLs in
            // page order.
            jsInvoke(page, "openImage", "{\"src\":\"" + pictures[1] + "\"}");
            Intent browse = shadowOf(page).getNextStartedActivity();
            assertEquals(Arrays.asList(pictures), Arrays.asList(browse.getStringArrayExtra("imageUrls")));

            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            Activity browser = Robolectric.buildActivity(PhotoBrowserActivity.class, browse).setup().get();
            TextView order = (TextView) browser.findViewById(R.id.photo_order_tv);
            assertEquals("2/3", order.getText().toString());
            ((ViewPager) browser.findViewById(R.id.pager)).setCurrentItem(2);
            assertEquals("3/3", order.getText().toString());
            // Polls until center_iv is no longer visible, up to 50 rounds of 100 ms, before
            // saving.
            for (int i = 0; i < 50 && browser.findViewById(R.id.center_iv).getVisibility() == View.VISIBLE; i++) {
                Thread.sleep(100);
                idle(0);
            }
            browser.findViewById(R.id.save_tv).performClick();
            waitForToast(browser.getString(R.string.saved_success));
            File[] saved = new File(Environment.getExternalStorageDirectory(), "ZhiLiao").listFiles();
            // Width 30 shows the file saved is /p2.png, the page on screen, not the one first
            // opened, which is 20 wide.
            assertEquals(30, BitmapFactory.decodeFile(saved[0].getPath()).getWidth());
        } finally {
            server.stop(0);
        }
    }

    /** Job 8: view original opens the article's URL; report shows the report dialog, which sends the reason. */
    @Test
    public void viewOriginalAndReport() throws Exception {
        Activity page = open(article("Origin", "知乎", 1000));
        page.findViewById(R.id.btn_more).performClick();
        menu(R.string.view_origin);
        // View original starts an ACTION_VIEW intent whose data is the article's URL.
        Intent view = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://127.0.0.1/Origin", view.getDataString());

        page.findViewById(R.id.btn_more).performClick();
        menu(R.string.report);
        Dialog report = ShadowDialog.getLatestDialog();
        assertEquals(page.getString(R.string.report),
                ((TextView) report.findViewById(com.valbetec.sdkcollect.IdResources.item_title)).getText().toString());
        RadioGroup reasons = (RadioGroup) ((ViewGroup) report.findViewById(com.valbetec.sdkcollect.IdResources.container)).getChildAt(0);
        // Red, green and blue must sum below 3 × 0x80 = 384: black gives 0 and passes, while mid
        // grey, 0x80 each, gives 384 and fails.
        for (int i = 0; i < reasons.getChildCount(); i++) { // dark on the white panel
            int color = ((RadioButton) reasons.getChildAt(i)).getCurrentTextColor();
            assertTrue(Color.red(color) + Color.green(color) + Color.blue(color) < 3 * 0x80);
        }
        // The third reason is picked; its label goes out with the URL in the report.
        RadioButton reason = (RadioButton) reasons.getChildAt(2);
        reason.performClick();
        // Counted before confirming, so the next 393028 entry, at index sent, is this report.
        int sent = StatsReportTest.sent(393028).size();
        report.findViewById(com.valbetec.sdkcollect.IdResources.button_right).performClick();
        assertFalse(report.isShowing());
        waitForToast(page.getString(R.string.report_thanks));
        StatsReportTest.awaitReports();
        assertEquals(ParamsFormatter.format(new String[]{"http://127.0.0.1/Origin", reason.getText().toString()}),
                StatsReportTest.sent(393028).get(sent).paramvalues);
    }

    /** The JS bridge answers a known call, and refuses an unknown one or an empty argument, through handleMessageFromTcs (its quotes escaped in the script's string). */
    @Test
    public void jsBridgeAnswersAndRefuses() throws Exception {
        Activity page = open(article("Bridge", "知乎", 1000));
        jsInvoke(page, "apiVersion", "{}");
        // apiVersion answers with ret "20150312" inside the javascript: URL the page loads.
        assertTrue(shadowOf(webView(page)).getLastLoadedUrl().contains("\"ret\":\"20150312\""));
        jsInvoke(page, "deleteAll", "{}");
        // An unknown function is answered with system:function_not_exist.
        assertTrue(shadowOf(webView(page)).getLastLoadedUrl().contains("system:function_not_exist"));
        jsInvoke(page, "getText", "{\"text\":\"\"}");
        // An empty text argument is refused; the expected URL shows callbackId sent back as the
        // string "1" and the quotes around text escaped as \' inside the script's string.
        assertEquals("javascript:handleMessageFromTcs('onCallback', '{\"sessionId\":\"s\",\"callbackId\":\"1\","
                + "\"err_msg\":\"argument \\'text\\' must not be null or empty\"}')", shadowOf(webView(page)).getLastLoadedUrl());
    }
}
