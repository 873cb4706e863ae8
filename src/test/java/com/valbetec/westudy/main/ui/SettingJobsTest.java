/*
 * Robolectric tests that drive Settings, About and the update flow through their views, checking
 * the activities started, the clipboard, the stored switch value and a real download.
 * startApkServer starts a local HttpServer that slowly serves a zero-filled APK of APK_SIZE bytes,
 * and points SharkServer's download base at it, so update checks and downloads go there. Download
 * work runs on other threads, so the tests wait with await: it advances the main looper and real
 * time together. Each test that starts the server stops it in finally, so the port is released
 * even when an assertion fails.
 */
package com.valbetec.westudy.main.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.valbetec.collectlib.baseui.QSwitchCheckBox;
import com.valbetec.collectlib.settings.SwitchManager;
import com.valbetec.mz.R;
import com.valbetec.sdkcollect.IdResources;
import com.valbetec.westudy.main.ui.dialog.UpdateDialog;
import com.valbetec.westudy.main.ui.setting.GenSettingEntity;
import com.valbetec.westudy.network.update.DownloadHandle;
import com.valbetec.westudy.network.update.UpdateConfig;
import com.valbetec.westudy.network.update.UpdateManager;
import com.valbetec.westudy.network.update.ui.UpdateDialogManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.Callable;

import kingcom.module.network.shark.SharkServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class SettingJobsTest {

    /** Runs the main looper until done holds (work also runs on other threads), for at most 5 s. */
    static void await(Callable<Boolean> done) throws Exception {
        // At most 500 rounds of 10 ms, about 5 s in all; the loop ends early as soon as done
        // holds.
        for (int i = 0; i < 500 && !done.call(); i++) {
            // Runs main-thread tasks due within the next 10 ms of looper time, such as callbacks
            // posted by background work, then sleeps 10 ms so those threads also make progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // done is checked once more, so a timeout fails the test here instead of returning
        // quietly.
        assertTrue(done.call());
    }

    private static String title(Activity activity, ListView list, int row) {
        // The adapter's items must be GenSettingEntity, or the cast throws; the title is resolved
        // with the activity as its Context.
        return ((GenSettingEntity) list.getAdapter().getItem(row)).getTitle(activity);
    }

    /**
     * 256 × 1024 = 262144 bytes; the installer test also expects the downloaded file to have
     * exactly this length.
     */
    private static final int APK_SIZE = 256 * 1024;
    /**
     * True only while the newest dialog is an UpdateDialog and still showing; await uses it to
     * wait for the offer after a version check.
     */
    private static final Callable<Boolean> offered = () -> ShadowDialog.getLatestDialog() instanceof UpdateDialog
            && ShadowDialog.getLatestDialog().isShowing();

    /** The backend's download host, on 127.0.0.1: every APK it serves trickles in over about 0.6 s. */
    private static HttpServer startApkServer() throws IOException {
        // All zeros: only the length is checked, never the contents.
        final byte[] apk = new byte[APK_SIZE];
        // Port 0 lets the system pick a free port; the real port is read back for the download
        // base.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The exact length is declared up front, so the client knows the full size before the
            // chunks arrive.
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream out = exchange.getResponseBody()) {
                // 262144 / 16384 = 16 chunks with 40 ms after each, about 0.64 s in all: long
                // enough for the test to see the progress row and to pause and resume. The chunk
                // size divides APK_SIZE exactly, so the last write stays inside the array.
                for (int i = 0; i < apk.length; i += 16 * 1024) {
                    out.write(apk, i, 16 * 1024);
                    out.flush();
                    Thread.sleep(40);
                }
            } catch (IOException | InterruptedException e) {
                // the app paused: it dropped the connection
            }
        });
        server.start();
        // Must run before any update check in a test, or the download would not reach this server.
        SharkServer.getInstance().setDownloadBase("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        return server;
    }

    /** The row shows the download's progress. */
    private static boolean downloading(ListView list, int row) {
        // getChildAt counts laid-out children, so a row that was not laid out gives null and the
        // check returns false.
        View view = list.getChildAt(row);
        TextView status = view == null ? null : (TextView) view.findViewById(R.id.right_textView);
        // Matches by prefix, so the status may carry more text, such as progress, after the
        // updating string.
        return status != null && status.getText().toString().startsWith(list.getContext().getString(R.string.setting_updating_new_version));
    }

    private static String open(Activity activity, ListView list, int row) {
        // getNextStartedActivity removes the intent it returns, so each call sees only the
        // activity this click started; if none was started it returns null and the next call
        // throws.
        shadowOf(list).performItemClick(row);
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Job: Settings, opened by the main screen's settings icon, lists its rows and opens their
     * screens; About's version notes stay on back (their listener keeps them) and close on their
     * button; copy QQ group copies the number; the switch row stores its value, kept on reopening.
     */
    @Test
    public void settingsRowsCopyQqAndSwitch() throws Exception {
        Activity main = MainScreenTest.launch();
        main.findViewById(R.id.right_iv_icon).performClick();
        Intent toSettings = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), toSettings.getComponent().getClassName());
        // Built from the captured intent, so whatever the main screen put in it reaches Settings.
        final Activity settings = Robolectric.buildActivity(SettingActivity.class, toSettings).setup().get();
        ListView list = (ListView) settings.findViewById(R.id.gen_setting_page_ll);
        // Rows 0 and 4 are checked by title; rows 1 to 3 are checked below by the activity each
        // one opens.
        assertEquals(settings.getString(R.string.copy_qq_num), title(settings, list, 0));
        assertEquals(settings.getString(R.string.setting_report_switch), title(settings, list, 4));
        assertEquals(GuideCourseActivity.class.getName(), open(settings, list, 1));
        assertEquals(AboutSoftActivity.class.getName(), open(settings, list, 2));
        assertEquals(FeedbackActivity.class.getName(), open(settings, list, 3));

        // Row 2 is clicked again because open already took its earlier intent from the queue.
        shadowOf(list).performItemClick(2);
        Activity about = Robolectric.buildActivity(AboutSoftActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        shadowOf((ListView) about.findViewById(R.id.about_list)).performItemClick(1);
        MainScreenTest.idle(0);
        Dialog notes = ShadowDialog.getLatestDialog();
        // A full press and release of back: the notes dialog must still be showing afterwards.
        notes.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        notes.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(notes.isShowing());
        notes.findViewById(IdResources.button_right).performClick();
        assertFalse(notes.isShowing());

        // Row 0 puts the QQ group number on the clipboard; the first item of the primary clip is
        // compared with the string resource.
        shadowOf(list).performItemClick(0);
        ClipboardManager clipboard = (ClipboardManager) settings.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(settings.getString(R.string.qq_group_num), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Row 4 holds the switch, which starts checked; SwitchManager's value is waited for rather
        // than asserted at once.
        final QSwitchCheckBox checkBox = (QSwitchCheckBox) list.getChildAt(4).findViewById(R.id.checkbox);
        assertTrue(checkBox.isChecked());
        checkBox.performClick();
        await(() -> !SwitchManager.getInstance().isEnabled());
        assertFalse(checkBox.isChecked());
        settings.finish();

        // A fresh SettingActivity without an intent: its switch must read the stored value, now
        // off.
        Activity reopened = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ListView list2 = (ListView) reopened.findViewById(R.id.gen_setting_page_ll);
        assertFalse(((QSwitchCheckBox) list2.getChildAt(4).findViewById(R.id.checkbox)).isChecked());
    }

    /**
     * Job: About checks the backend for an update: "latest" while none is newer; a newer one is
     * offered, declining is remembered; accepted, it downloads (progress row), pauses and resumes
     * on a tap of the row, and goes to the installer when done.
     */
    @Test
    public void aboutChecksDownloadsAndInstalls() throws Exception {
        // Started before the About screen so the download base is in place before the first check.
        HttpServer server = startApkServer();
        try {
            final Activity about = Robolectric.buildActivity(AboutSoftActivity.class).setup().get();
            final ListView list = (ListView) about.findViewById(R.id.about_list);
            assertEquals(InstructionsActivity.class.getName(), open(about, list, 2));

            // Row 0 runs the update check; with the real version code nothing is newer, so the
            // "latest" toast is expected.
            shadowOf(list).performItemClick(0);
            await(() -> about.getString(R.string.setting_version_latest).equals(ShadowToast.getTextOfLatestToast()));

            // an older build asks: the backend's newest version is offered
            shadowOf(about.getPackageManager()).getInternalMutablePackageInfo(about.getPackageName()).versionCode = 0;
            // With version code 0 the same check sees an older build and shows the update offer.
            shadowOf(list).performItemClick(0);
            await(offered);
            // The left button declines, and the declined state shows as
            // UpdateConfig.isUpdateEnabled() turning false.
            ShadowDialog.getLatestDialog().findViewById(IdResources.button_left).performClick();
            assertFalse(UpdateConfig.isUpdateEnabled());

            // Tapping the row offers the update again even after declining; the right button
            // accepts and turns updates back on.
            shadowOf(list).performItemClick(0);
            await(offered);
            Button install = (Button) ShadowDialog.getLatestDialog().findViewById(IdResources.button_right);
            assertEquals(about.getString(R.string.update_positive_btn), install.getText().toString());
            install.performClick();
            assertTrue(UpdateConfig.isUpdateEnabled());

            // The progress row appears once the download starts; the handle is taken once and
            // reused for pause and resume.
            await(() -> downloading(list, 0));
            final DownloadHandle handle = UpdateManager.getInstance().getDownloadHandle();
            // One tap on the row pauses, the next resumes; the 0.6 s trickle leaves time for both
            // before the download ends.
            list.getChildAt(0).performClick();
            assertTrue(handle.isPaused());
            list.getChildAt(0).performClick();
            assertTrue(handle.isDownloading());

            await(handle::isDownloaded);
            // The installer is started through the application, so the test polls the
            // application's queue and then takes the intent from it.
            await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Intent installer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("application/vnd.android.package-archive", installer.getType());
            // The file named by the intent's data must hold the whole body, 262144 bytes.
            assertEquals(APK_SIZE, new File(installer.getData().getPath()).length());
        } finally {
            // Stops at once, with no grace period.
            server.stop(0);
        }
    }

    /** Job: the main screen's update prompt opens Settings, which downloads in its own update row (the about row). */
    @Test
    public void updatePromptDownloadsInSettings() throws Exception {
        HttpServer server = startApkServer();
        try {
            // GuideCourseActivity only hosts the update dialog; version code 0 makes the backend's
            // version count as newer.
            Activity host = Robolectric.buildActivity(GuideCourseActivity.class).setup().get();
            shadowOf(host.getPackageManager()).getInternalMutablePackageInfo(host.getPackageName()).versionCode = 0;
            UpdateDialogManager.getInstance().show(host);
            // Accepting the prompt starts SettingActivity, which is then built from that intent.
            ShadowDialog.getLatestDialog().findViewById(IdResources.button_right).performClick();
            Activity settings = Robolectric.buildActivity(SettingActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
            final ListView list = (ListView) settings.findViewById(R.id.gen_setting_page_ll);
            // Here the download shows in row 2, the About row, while row 0 keeps its copy-QQ
            // title.
            await(() -> downloading(list, 2));
            assertEquals(settings.getString(R.string.copy_qq_num), title(settings, list, 0));
            await(UpdateManager.getInstance().getDownloadHandle()::isDownloaded);
        } finally {
            server.stop(0);
        }
    }
}
