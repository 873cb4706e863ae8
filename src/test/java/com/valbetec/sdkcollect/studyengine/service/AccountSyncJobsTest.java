package com.valbetec.sdkcollect.studyengine.service;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.FindCallback;
import com.kingroot.common.framework.core.FrameworkContext;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.valbetec.mz.R;
import com.valbetec.sdkcollect.router.MainRouter;
import com.valbetec.sdkcollect.studyengine.cloud.CloudSyncManager;
import com.valbetec.sdkcollect.studyengine.cloud.param.DataEntity;
import com.valbetec.sdkcollect.studyengine.cloud.param.UserEntity;
import com.valbetec.sdkcollect.studyengine.parser.ParseParam;
import com.valbetec.sdkcollect.studyengine.storage.DataItem;
import com.valbetec.sdkcollect.studyengine.storage.StorageManager;
import com.valbetec.sdkcollect.studyengine.storage.model.SelectQuery;
import com.valbetec.sdkcollect.studyengine.storage.model.DeleteCondition;
import com.valbetec.westudy.StudyRemote;
import com.valbetec.westudy.StudyService;
import com.valbetec.westudy.main.ui.ArticlePageTest;
import com.valbetec.westudy.main.ui.MainScreenTest;
import com.valbetec.westudy.wxapi.AccountManager;
import com.valbetec.westudy.wxapi.DataUserInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cloud jobs through the account service (StudyRemoteClient, the account binder) and the cloud
 * sync, as the app calls them; the cloud store is the LeanCloud stand-in. The cloud package is
 * instrumented so that the sync's clock is Robolectric's. The helpers serve the sign-in tests too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.valbetec.sdkcollect.studyengine.cloud")
public class AccountSyncJobsTest {

    private static final StorageManager storage = StorageManager.getInstance();

    /** Job 5: a collected news item is pushed; the article page's star marks it favourite in the cloud, unstarring clears the mark; deleting marks its relation deleted. */
    @Test
    public void collectStarAndDeleteMarkTheCloudRelation() throws Exception {
        String uid = qqSignIn(loginResults());
        Bundle data = new Bundle();
        data.putSerializable(StudyParseService.keyParseIn, new ParseParam("http://127.0.0.1/c5", "Example", "News five", new ArrayList<String>(), false, 2));
        ((StudyService) StudyServiceClient.getInstance().getService()).parse(StudyParseService.keyParseIn, StudyParseService.keyParseOut, data, null);
        until(() -> list("s1='http://127.0.0.1/c5' and s16=1").size() == 1);
        DataItem item = list("s1='http://127.0.0.1/c5'").get(0);

        Activity page = ArticlePageTest.tapFirst(MainScreenTest.launch());
        assertFalse(relation(uid, item.mCloudId).getBoolean("favorite"));
        page.findViewById(R.id.btn_more).performClick();
        ArticlePageTest.menu("加入星标");
        until(() -> relation(uid, item.mCloudId).getBoolean("favorite"));
        page.findViewById(R.id.btn_more).performClick();
        ArticlePageTest.menu("取消星标");
        until(() -> !relation(uid, item.mCloudId).getBoolean("favorite"));
        StudyRemoteClient.getInstance().deleteItem(uid, item.mCloudId, null);
        until(() -> relation(uid, item.mCloudId).getBoolean("delete"));

        // An article the cloud no longer holds: each mark answers an error instead of never.
        List<String> answers = new ArrayList<String>();
        com.valbetec.westudy.ResultCallback answer = new com.valbetec.westudy.ResultCallback() {
            @Override
            public void onResult(String message) {
                answers.add(message);
            }
        };
        StudyRemote remote = (StudyRemote) StudyServiceManager.getInstance().getInterface();
        remote.favoriteItem(uid, "gone", answer);
        remote.unfavoriteItem(uid, "gone", answer);
        remote.deleteItem(uid, "gone", answer);
        until(() -> answers.size() == 3);
        assertFalse(answers.contains(null));
    }

    /** A push batch holding an entity without its article still answers, for the local user and a signed-in one. */
    @Test
    public void aPushWithAnEmptyEntityStillAnswers() throws Exception {
        String uid = qqSignIn(loginResults());
        List<Boolean> answers = new ArrayList<Boolean>();
        for (String user : new String[]{"local", uid}) {
            DataItem item = article("http://127.0.0.1/p-" + user, user);
            await(done -> storage.saveItem(item, done::accept));
            CloudSyncManager.getInstance().pushArticles(new UserEntity(user),
                    Arrays.asList(new DataEntity(list("s1='" + item.mUrl + "'").get(0)), new DataEntity()), answers::add);
        }
        until(() -> answers.size() == 2);
    }

    /** Job 6: the screen-off sync pushes an unsynced article, but not within 8 h of the last sync. */
    @Test
    public void screenOffSyncPushesUnsyncedArticlesOncePerEightHours() throws Exception {
        String uid = qqSignIn(loginResults());
        await(done -> storage.saveItem(article("http://127.0.0.1/s6", uid), done::accept));
        CloudSyncManager.getInstance().syncCurrentUser();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list("s1='http://127.0.0.1/s6' and s16=1").size());

        ShadowSystemClock.advanceBy(Duration.ofHours(8).plusMinutes(1));
        CloudSyncManager.getInstance().syncCurrentUser();
        until(() -> list("s1='http://127.0.0.1/s6' and s16=1").size() == 1);
        assertNotNull(relation(uid, list("s1='http://127.0.0.1/s6'").get(0).mCloudId));
    }

    /** A QQ sign-in the cloud store refuses (no token) ends in LOGIN_ERROR, not a hang. */
    @Test
    public void refusedQqSignInSendsLoginError() throws Exception {
        List<Intent> results = loginResults();
        DataUserInfo info = qqUser();
        info.setAccessToken("");
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_user_info", info);
        StudyRemoteClient.getInstance().loginWithBundle(bundle, null);
        until(() -> results.size() == 1);
        assertEquals("com.valbetec.westudy.LOGIN_ERROR", results.get(0).getAction());
        assertFalse(AccountManager.getInstance().isLoggedIn());
    }

    /** QQ authorises through the stand-in, then the account service signs in (two LOGIN_OKs). */
    public static String qqSignIn(List<Intent> results) throws Exception {
        int before = results.size();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_user_info", qqUser());
        StudyRemoteClient.getInstance().loginWithBundle(bundle, null);
        until(() -> results.size() == before + 2);
        return AccountManager.getInstance().getUserId();
    }

    /** The profile QqUserInfoFetchThread hands on, from the QQ login answer. */
    static DataUserInfo qqUser() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<JSONObject> answers = new ArrayList<JSONObject>();
        Tencent.createInstance("YOUR_QQ_APP_ID", activity).login(activity, "all", new IUiListener() {
            public void onComplete(Object response) {
                answers.add((JSONObject) response);
            }

            public void onError(UiError error) {
            }

            public void onCancel() {
            }
        });
        until(() -> !answers.isEmpty());
        DataUserInfo info = new DataUserInfo();
        info.setOpenid(answers.get(0).getString("openid"));
        info.setAccessToken(answers.get(0).getString("access_token"));
        info.setExpiresIn(answers.get(0).getInt("expires_in"));
        info.setNickName("Reader");
        return info;
    }

    /** The LOGIN_OK / LOGIN_ERROR broadcasts, in order. */
    public static List<Intent> loginResults() {
        List<Intent> results = new ArrayList<Intent>();
        MainRouter.registerReceiver(FrameworkContext.getContext(), new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                results.add(intent);
            }
        }, new String[]{"com.valbetec.westudy.LOGIN_OK", "com.valbetec.westudy.LOGIN_ERROR"});
        return results;
    }

    /** The user's cloud relation to the article, as the store keeps it (null if none). */
    static AVObject relation(String uid, String articleId) throws Exception {
        List<List<AVObject>> found = new ArrayList<List<AVObject>>();
        AVQuery<AVObject> query = new AVQuery<AVObject>("RelationMap");
        query.include("article");
        query.whereEqualTo("user", AVObject.createWithoutData("_User", uid));
        query.whereEqualTo("article", AVObject.createWithoutData("Article", articleId));
        query.findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> objects, AVException e) {
                found.add(objects);
            }
        });
        until(() -> !found.isEmpty());
        return found.get(0).isEmpty() ? null : found.get(0).get(0);
    }

    public static DataItem article(String url, String userId) {
        DataItem item = new DataItem();
        item.mUrl = url;
        item.mTitle = "Title of " + url;
        item.mAppName = "Example";
        item.mUserId = userId;
        item.mItemList = new ArrayList<>();
        return item;
    }

    @SuppressWarnings("unchecked")
    public static List<DataItem> list(String where) throws Exception {
        return (List<DataItem>) await(done -> storage.queryItemList(new SelectQuery(null, where, null, null, null, null), done::accept));
    }

    public interface Call {
        void run(Consumer<Object> done);
    }

    /** The one answer of a storage call (on its own thread), waited for up to 15 s. */
    public static Object await(Call call) throws Exception {
        BlockingQueue<Object[]> answers = new ArrayBlockingQueue<Object[]>(1);
        call.run(answer -> answers.add(new Object[]{answer}));
        Object[] answer = answers.poll(15, TimeUnit.SECONDS);
        assertNotNull("no answer from the storage thread", answer);
        return answer[0];
    }

    /** Runs the main looper (where the cloud store and broadcasts answer) until the condition holds, up to 30 s. */
    public static void until(Callable<Boolean> condition) throws Exception {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(30);
        while (!condition.call()) {
            assertTrue("timed out", System.nanoTime() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
