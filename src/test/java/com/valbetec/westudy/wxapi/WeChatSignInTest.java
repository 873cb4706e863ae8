/*
 * Runs WeChat sign-in end to end under Robolectric. Before each test, an HttpServer on a free
 * local port plays the /sns/ API, and WxUserInfoFetcher.apiBase is pointed at it. answerFromWeChat
 * hands a SendAuth.Resp to the app through MMessageActV2, then builds the activity that the send
 * started. One test checks the settings screen, AccountManager's binding and the avatar. The other
 * checks the intents that loginResults collects for a refused code.
 */
package com.valbetec.westudy.wxapi;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.valbetec.mz.R;
import com.valbetec.mz.wxapi.WXEntryActivity;
import com.valbetec.westudy.main.ui.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import static com.valbetec.sdkcollect.studyengine.service.AccountSyncJobsTest.loginResults;
import static com.valbetec.sdkcollect.studyengine.service.AccountSyncJobsTest.until;
import static com.valbetec.westudy.main.ui.SettingLoginJobsTest.choose;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * WeChat sign-in on the real WeChat SDK: WeChat's answer reaches WXEntryActivity, and WeChat's
 * sign-in API is a local server (code "good" is accepted).
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatSignInTest {

    /**
     * Created in startSignInApi and stopped in stopSignInApi, so each test gets its own server.
     */
    private HttpServer server;

    @Before
    public void startSignInApi() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/sns/", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            // A path ending in /userinfo gets the profile, whatever the query. Any other path is
            // treated as the token request: code=good gets a token, and any other code gets an
            // errcode body. Both are sent with HTTP 200, so refusal shows only in the JSON.
            String answer = exchange.getRequestURI().getPath().endsWith("/userinfo")
                    ? "{\"openid\":\"wx-open-1\",\"nickname\":\"微信读者\",\"sex\":1,\"headimgurl\":\"http://127.0.0.1/wx.png\"}"
                    : query.contains("code=good") ? "{\"access_token\":\"wx-token\",\"expires_in\":7200,\"openid\":\"wx-open-1\"}"
                    : "{\"errcode\":40029,\"errmsg\":\"invalid code\"}";
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, not the character count, because the nickname is
            // made of multi-byte characters.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // Uses the port the system picked, so the app's WeChat API calls reach this server.
        WxUserInfoFetcher.apiBase = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopSignInApi() {
        // A delay of 0 closes the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    /** Job 2: without a WeChat app the user is told so; WeChat's answer to the entry activity signs in. */
    @Test
    public void weChatAnswerSignsIn() throws Exception {
        SettingActivity settings = choose("微信登录");
        // The Robolectric device has no WeChat app, so choosing WeChat sign-in ends in this toast.
        until(() -> "没有安装微信，无法用微信登录".equals(ShadowToast.getTextOfLatestToast()));
        List<Intent> results = loginResults();
        answerFromWeChat("good");
        // The nickname comes from the server's /userinfo answer, which is only reached after code
        // "good" was accepted.
        until(() -> "微信读者".contentEquals(((TextView) settings.findViewById(R.id.nick_name)).getText()));
        assertTrue(AccountManager.getInstance().hasBoundWechat());
        // Matches the headimgurl the server returns.
        assertEquals("http://127.0.0.1/wx.png", AccountManager.getInstance().getAvatarUrl());
        // the sign-in's sync ends (its second LOGIN_OK), so it is not left running for later tests
        until(() -> results.size() == 2);
    }

    /** A code WeChat's API refuses (errcode > 0) ends in LOGIN_ERROR, nobody signed in. */
    @Test
    public void refusedCodeSendsLoginError() throws Exception {
        List<Intent> results = loginResults();
        answerFromWeChat("stale");
        // For a refused code, exactly one result is expected, and it is the error.
        until(() -> results.size() == 1);
        assertEquals("com.valbetec.westudy.LOGIN_ERROR", results.get(0).getAction());
        assertFalse(AccountManager.getInstance().isLoggedIn());
    }

    /** WeChat answers an authorised SendAuth through the SDK's channel, as the WeChat app does. */
    private static void answerFromWeChat(String code) {
        Application app = RuntimeEnvironment.getApplication();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.bundle = bundle;
        // Fails the test if the SDK could not start the intent aimed at this app's package.
        assertTrue(MMessageActV2.send(app, args));
        // Robolectric only records started activities. This takes the intent that send started and
        // runs the activity through setup with it.
        Robolectric.buildActivity(WXEntryActivity.class, shadowOf(app).getNextStartedActivity()).setup();
    }
}
