/*
 * Robolectric test of account sign-in through LoginActivity, reached from the login chooser of the
 * main screen's settings. It registers, checks that Settings shows the user and that the local
 * article is pushed under the new user id, logs out, then checks that a wrong password is refused
 * and the right one signs in. open builds a LoginActivity and waits for its page's loginService,
 * and submit fills the username and password fields and clicks the given button.
 */
package com.valbetec.westudy.main.ui.page;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valbetec.collectlib.ViewIds;
import com.valbetec.mz.R;
import com.valbetec.sdkcollect.studyengine.storage.DataItem;
import com.valbetec.sdkcollect.studyengine.storage.StorageManager;
import com.valbetec.westudy.main.ui.LoginActivity;
import com.valbetec.westudy.main.ui.MainScreenTest;
import com.valbetec.westudy.main.ui.SettingActivity;
import com.valbetec.westudy.wxapi.AccountManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.valbetec.sdkcollect.studyengine.service.AccountSyncJobsTest.article;
import static com.valbetec.sdkcollect.studyengine.service.AccountSyncJobsTest.await;
import static com.valbetec.sdkcollect.studyengine.service.AccountSyncJobsTest.list;
import static com.valbetec.sdkcollect.studyengine.service.AccountSyncJobsTest.loginResults;
import static com.valbetec.sdkcollect.studyengine.service.AccountSyncJobsTest.until;
import static com.valbetec.westudy.main.ui.SettingLoginJobsTest.choose;
import static com.valbetec.westudy.main.ui.SettingLoginJobsTest.logout;
import static com.valbetec.westudy.main.ui.SettingLoginJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginPageTest {

    /**
     * Job 3: from the main screen's settings, the login chooser opens LoginActivity (titled 登录);
     * register signs in and closes it; Settings, also reopened, shows the user with the logout
     * menu, and the local article is pushed under the user; a wrong password is refused.
     */
    @Test
    public void registersThenSignsInAndRefusesAWrongPassword() throws Exception {
        // Saved as the local user before registering, so the sign-in's sync has an article to
        // push.
        await(done -> StorageManager.getInstance().saveItem(article("http://127.0.0.1/u3", DataItem.LOCAL_USER), done::accept));
        Activity main = MainScreenTest.launch();
        main.findViewById(R.id.right_iv_icon).performClick();
        SettingActivity settings = choose(Robolectric.buildActivity(SettingActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get(), "账号登录");
        // Choosing "账号登录" starts LoginActivity; its intent is taken from the settings activity's
        // queue.
        LoginActivity first = open(shadowOf(settings).getNextStartedActivity());
        assertEquals("登录", ((TextView) first.findViewById(ViewIds.title_tv)).getText().toString());
        // Registering signs in at once; the activity finishing marks success.
        submit(first, "reader3", "secret3", R.id.username_register_button);
        until(first::isFinishing);
        assertTrue(AccountManager.getInstance().isLoggedIn());
        String uid = AccountManager.getInstance().getUserId();
        // The article must now sit under the new user id with s16=1.
        until(() -> list("s1='http://127.0.0.1/u3' and s15='" + uid + "' and s16=1").size() == 1);
        // The count is "1" because the local article is the only one under the user.
        until(() -> "reader3".equals(text(settings, R.id.nick_name)) && "1".equals(text(settings, R.id.collect_count)));

        // A fresh Settings must read the signed-in state: the nickname, the sign-in area hidden
        // and the menu button shown.
        SettingActivity reopened = Robolectric.buildActivity(SettingActivity.class).setup().get();
        until(() -> "reader3".equals(text(reopened, R.id.nick_name)));
        assertEquals(View.GONE, reopened.findViewById(R.id.login_contain).getVisibility());
        assertEquals(View.VISIBLE, reopened.findViewById(ViewIds.right_button).getVisibility());
        logout(reopened);

        // The finished first activity still serves as the Context for the new intent.
        LoginActivity second = open(new Intent(first, LoginActivity.class));
        submit(second, "reader3", "wrong", R.id.username_login_button);
        // The server's mismatch message arrives as a toast; the page stays open and no one is
        // signed in.
        until(() -> "The username and password mismatch.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(second.isFinishing() || AccountManager.getInstance().isLoggedIn());
        // Taken after the refused attempt, so the two results awaited below come from the correct
        // sign-in.
        List<Intent> results = loginResults();
        submit(second, "reader3", "secret3", R.id.username_login_button);
        until(second::isFinishing);
        assertTrue(AccountManager.getInstance().isLoggedIn());
        until(() -> results.size() == 2); // the sign-in's sync ends too
    }

    private static LoginActivity open(Intent intent) throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // open returns only once the page's loginService is set, so submit never runs before it.
        until(() -> ((LoginPage) activity.getPage()).loginService != null);
        return activity;
    }

    private static void submit(Activity activity, String username, String password, int button) {
        ((EditText) activity.findViewById(R.id.username)).setText(username);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        // The button decides the action: register or login with the same two fields.
        activity.findViewById(button).performClick();
    }
}
