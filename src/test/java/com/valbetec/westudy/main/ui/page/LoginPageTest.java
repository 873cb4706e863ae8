package com.valbetec.westudy.main.ui.page;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.valbetec.mz.R;
import com.valbetec.sdkcollect.studyengine.service.StudyRemoteClient;
import com.valbetec.westudy.main.ui.LoginActivity;
import com.valbetec.westudy.wxapi.AccountManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.valbetec.sdkcollect.studyengine.service.AccountSyncJobsTest.until;
import static com.valbetec.westudy.main.ui.SettingLoginJobsTest.choose;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginPageTest {

    /**
     * Job 3: the login chooser opens LoginActivity; register signs in and closes it; a wrong
     * password is refused with a message.
     */
    @Test
    public void registersThenSignsInAndRefusesAWrongPassword() throws Exception {
        Intent started = shadowOf(choose("账号登录")).getNextStartedActivity();
        LoginActivity first = open(started);
        submit(first, "reader3", "secret3", R.id.username_register_button);
        until(first::isFinishing);
        assertTrue(AccountManager.getInstance().isLoggedIn());
        StudyRemoteClient.getInstance().logout();

        LoginActivity second = open(new Intent(first, LoginActivity.class));
        submit(second, "reader3", "wrong", R.id.username_login_button);
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("The username and password mismatch.", ShadowToast.getTextOfLatestToast());
        assertFalse(second.isFinishing() || AccountManager.getInstance().isLoggedIn());
        submit(second, "reader3", "secret3", R.id.username_login_button);
        until(second::isFinishing);
        assertTrue(AccountManager.getInstance().isLoggedIn());
    }

    private static LoginActivity open(Intent intent) throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        until(() -> ((LoginPage) activity.getPage()).loginService != null);
        return activity;
    }

    private static void submit(Activity activity, String username, String password, int button) {
        ((EditText) activity.findViewById(R.id.username)).setText(username);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        activity.findViewById(button).performClick();
    }
}
