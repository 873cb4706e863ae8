/*
 * Robolectric tests of sign-in and logout through SettingActivity. choose opens the login chooser
 * and clicks the cell found by its title text, logout drives the title menu and the confirm
 * dialog, and text reads a header field; LoginPageTest reuses all three. installQq registers a QQ
 * package so the QQ way can be picked. Storage and sync waits come from AccountSyncJobsTest: await
 * waits for a storage callback, until polls a condition, list runs a condition over the stored
 * rows, and loginResults collects the intents that sign-ins deliver.
 */
package com.valbetec.westudy.main.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.valbetec.collectlib.ViewIds;
import com.valbetec.mz.R;
import com.valbetec.sdkcollect.IdResources;
import com.valbetec.sdkcollect.studyengine.service.StudyRemoteClient;
import com.valbetec.sdkcollect.studyengine.storage.DataItem;
import com.valbetec.sdkcollect.studyengine.storage.StorageManager;
import com.valbetec.sdkcollect.studyengine.storage.model.DeleteCondition;
import com.valbetec.westudy.wxapi.AccountManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.valbetec.sdkcollect.studyengine.service.AccountSyncJobsTest.article;
import static com.valbetec.sdkcollect.studyengine.service.AccountSyncJobsTest.await;
import static com.valbetec.sdkcollect.studyengine.service.AccountSyncJobsTest.list;
import static com.valbetec.sdkcollect.studyengine.service.AccountSyncJobsTest.loginResults;
import static com.valbetec.sdkcollect.studyengine.service.AccountSyncJobsTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sign-in jobs through SettingActivity: its login chooser, header and logout menu. */
@RunWith(RobolectricTestRunner.class)
public class SettingLoginJobsTest {

    /** Job 1: QQ sign-in shows the user and count, pushes the local article; a fresh device pulls it. */
    @Test
    public void qqSignInShowsTheUserAndSyncsTheArticles() throws Exception {
        // The local-user article is saved before sign-in so the sign-in's sync has a row to push.
        await(done -> StorageManager.getInstance().saveItem(article("http://127.0.0.1/j1", DataItem.LOCAL_USER), done::accept));
        // QQ must look installed before the chooser opens.
        installQq();
        // Taken before signing in, so only this test's results are counted: two per sign-in.
        List<Intent> results = loginResults();
        SettingActivity settings = choose("QQ登录");
        // s16=1 on the article's row is what this test waits for after the push.
        until(() -> list("s1='http://127.0.0.1/j1' and s16=1").size() == 1);
        String uid = AccountManager.getInstance().getUserId();
        // The header count is text, so it is compared with the number of rows under the user id
        // turned into a string.
        until(() -> text(settings, R.id.collect_count).equals(String.valueOf(list("s15='" + uid + "'").size())));
        assertEquals("QQ用户", text(settings, R.id.nick_name));
        until(() -> results.size() == 2); // the sign-in's sync has ended

        // Logging out and deleting the user's rows empties the device; the second QQ sign-in must
        // pull the article back under the same user id.
        StudyRemoteClient.getInstance().logout();
        await(done -> StorageManager.getInstance().deleteItems(new DeleteCondition("s15='" + uid + "'", null), done::accept));
        choose("QQ登录");
        until(() -> list("s1='http://127.0.0.1/j1' and s15='" + uid + "'").size() == 1);
        // Four results: two sign-ins with two each.
        until(() -> results.size() == 4);
    }

    /**
     * Job 4: after a QQ sign-in from the main screen's settings, the title menu's logout, confirmed,
     * shows the signed-out header and the local user; back on the main list, the local user's articles.
     */
    @Test
    public void logoutFromTheMenuReturnsToTheLocalUser() throws Exception {
        await(done -> StorageManager.getInstance().saveItem(article("http://127.0.0.1/j4", DataItem.LOCAL_USER), done::accept));
        installQq();
        // The main screen is started through its controller so it can be paused, stopped and
        // restarted around Settings.
        ActivityController<MainActivity> main = MainScreenTest.start();
        main.get().findViewById(R.id.right_iv_icon).performClick();
        List<Intent> results = loginResults();
        SettingActivity settings = choose(Robolectric.buildActivity(SettingActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup().get(), "QQ登录");
        // Paused and stopped, as when Settings covers it; it is restarted after Settings finishes.
        main.pause().stop();
        until(() -> results.size() == 2); // QQ's authorisation, then the account service's
        // Runs the header updates posted after the sync; login_contain GONE shows the signed-in
        // header.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, settings.findViewById(R.id.login_contain).getVisibility());
        logout(settings);

        settings.finish();
        main.restart().resume();
        // The main list's titles must equal, in the same order, the titles of the rows that list
        // returns for s15='local'.
        List<String> local = new ArrayList<String>();
        for (DataItem item : list("s15='local'")) {
            local.add(item.mTitle);
        }
        assertEquals(local, MainScreenTest.titles(main.get()));
    }

    /** Logs out through the title menu, confirmed: the signed-out header and the local user follow. */
    public static void logout(SettingActivity settings) throws Exception {
        // The title bar's right button opens a popup whose list holds the logout entry at position
        // 0.
        settings.findViewById(ViewIds.right_button).performClick();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((ListView) menu).performItemClick(null, 0, 0);
        // The confirm dialog's right button logs out; the toast then shows once logout has
        // finished.
        ShadowDialog.getLatestDialog().findViewById(IdResources.button_right).performClick();
        until(() -> "已退出登录".equals(ShadowToast.getTextOfLatestToast()));
        // The sign-in area shows again and the account falls back to DataItem.LOCAL_USER.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.login_contain).getVisibility());
        assertEquals(DataItem.LOCAL_USER, AccountManager.getInstance().getUserId());
    }

    private static void installQq() {
        // Only the package name is set; that is enough for the package manager to report QQ as
        // installed.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
    }

    /** Opens the settings and picks a way in its login chooser. */
    public static SettingActivity choose(String way) {
        return choose(Robolectric.buildActivity(SettingActivity.class).setup().get(), way);
    }

    public static SettingActivity choose(SettingActivity settings, String way) {
        // Throws through assertTrue if no cell in the chooser carries that text.
        settings.findViewById(R.id.login_btn).performClick();
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), way));
        return settings;
    }

    public static String text(SettingActivity settings, int id) {
        return ((TextView) settings.findViewById(id)).getText().toString();
    }

    /** Clicks the chooser cell whose title is the text. */
    private static boolean click(View view, String text) {
        // contentEquals compares the characters of any CharSequence, so styled text also matches;
        // the cell is the TextView's parent, which takes the click.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return ((View) view.getParent()).performClick();
        }
        // Depth first through the view tree; the search stops at the first matching cell.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (click(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
