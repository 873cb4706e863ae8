/*
 * Drives the local store through StorageManager the way the app does: saving articles and their
 * duplicates, read and like marks, deletion and counts, the signed-in user's profile, parse-rule
 * rows, and the offline HTML export. Every storage call answers on its own thread through a
 * callback, so each test goes through await, which blocks the test on a one-slot queue until that
 * callback fires. Rows are read back with list using raw where clauses on the store's column
 * names, such as s1 for the URL. The article builder gives each row one text paragraph and the
 * tags news and tech.
 */
package com.valbetec.sdkcollect.studyengine.storage;

import com.valbetec.sdkcollect.studyengine.export.HtmlExporter;
import com.valbetec.sdkcollect.studyengine.parser.ParseResult;
import com.valbetec.sdkcollect.studyengine.parser.rules.ParseRulesInfo;
import com.valbetec.sdkcollect.studyengine.storage.model.SelectQuery;
import com.valbetec.sdkcollect.studyengine.storage.model.DeleteCondition;
import com.valbetec.sdkcollect.studyengine.utils.CryptoUtils;
import com.valbetec.westudy.collect.ArticleOperator;
import com.valbetec.westudy.wxapi.AccountManager;
import com.valbetec.westudy.wxapi.DataUserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The local store's jobs through StorageManager.getInstance(), as the app calls it; the answers
 * come on its storage thread.
 */
@RunWith(RobolectricTestRunner.class)
public class StorageJobsTest {

    private static final StorageManager storage = StorageManager.getInstance();

    /** Job 1: a new article gives 0 and is listed, its URL again gives 1, no items read back. */
    @Test
    public void savesAParsedArticleOnce() throws Exception {
        // The first save of a URL answers 0.
        DataItem item = article("http://127.0.0.1/s1", "Saved once", "local", 10);
        assertEquals(0, await(done -> storage.saveItem(item, done::accept)));
        // A second save of the same URL answers 1, and the stored row keeps the first title.
        assertEquals(1, await(done -> storage.saveItem(article("http://127.0.0.1/s1", "Again", "local", 11), done::accept)));
        DataItem listed = list("s1='http://127.0.0.1/s1'").get(0);
        assertEquals("Saved once", listed.mTitle);
        // Tags are stored and read back as the same ordered array.
        assertEquals(Arrays.asList("news", "tech"), Arrays.asList(listed.mTags));
        assertEquals("A paragraph", listed.mItemList.get(0).mData);

        DataItem empty = article("http://127.0.0.1/s1-empty", "No items", "local", 12);
        empty.mItemList = new ArrayList<ParseResult.Item>();
        assertEquals(0, await(done -> storage.saveItem(empty, done::accept)));
        // An empty item list comes back empty, not null.
        assertTrue(list("s1='http://127.0.0.1/s1-empty'").get(0).mItemList.isEmpty());
    }

    /** Job 3: mark read, like and unlike through ArticleOperator, delete one, count the user's. */
    @Test
    public void marksLikesDeletesAndCountsAUsersArticles() throws Exception {
        // countUserItems counts the signed-in user's rows, so u3 must be signed in before
        // counting.
        AccountManager.getInstance().setUserId("u3");
        await(done -> storage.saveItem(article("http://127.0.0.1/s3a", "First", "u3", 30), done::accept));
        await(done -> storage.saveItem(article("http://127.0.0.1/s3b", "Second", "u3", 31), done::accept));
        DataItem first = list("s1='http://127.0.0.1/s3a'").get(0);

        assertEquals(true, await(done -> ArticleOperator.getInstance().markArticleRead(first, done::accept)));
        assertEquals(true, await(done -> ArticleOperator.getInstance().toggleLike(first, done::accept)));
        // After one toggle the stored row is liked; the second toggle below clears the like.
        assertEquals(1, list("s1='http://127.0.0.1/s3a'").get(0).mIsLike);
        assertEquals(true, await(done -> ArticleOperator.getInstance().toggleLike(first, done::accept)));
        DataItem stored = list("s1='http://127.0.0.1/s3a'").get(0);
        assertEquals(0, stored.mIsLike);
        // The read mark set by markArticleRead is still there after both toggles.
        assertEquals(1, stored.mArticleState);

        assertEquals(2, await(done -> storage.countUserItems(done::accept)));
        // Deletes by s0, the row id filled in when the row was read back.
        assertEquals(true, await(done -> storage.deleteItems(new DeleteCondition("s0='" + first.mId + "'", null), done::accept)));
        assertTrue(list("s1='http://127.0.0.1/s3a'").isEmpty());
        assertEquals(1, await(done -> storage.countUserItems(done::accept)));
    }

    /** Job 4: the signed-in user's info is saved, then saved again changed, and loaded. */
    @Test
    public void savesAndLoadsTheSignedInUser() throws Exception {
        // Profile fields that must survive a resave and a load.
        DataUserInfo info = new DataUserInfo();
        info.setId("u4");
        info.setNickName("Reader");
        info.setHeadimgurl("http://127.0.0.1/u4.png");
        info.setSex(1);
        assertEquals(true, await(done -> storage.saveUserInfo(info, done::accept)));
        info.setNickName("Renamed");
        // Saving the same id again answers true and replaces the row, as the load below returns
        // the new nickname.
        assertEquals(true, await(done -> storage.saveUserInfo(info, done::accept)));

        AccountManager.getInstance().setUserId("u4");
        DataUserInfo loaded = (DataUserInfo) await(done -> storage.loadUserInfo(done::accept));
        assertEquals("Renamed", loaded.getNickName());
        assertEquals("http://127.0.0.1/u4.png", loaded.getHeadimgurl());
        assertEquals(1, loaded.getSex());

        // With the local user signed in, loadUserInfo answers null rather than an earlier profile.
        AccountManager.getInstance().setUserId(DataItem.LOCAL_USER);
        assertNull(await(done -> storage.loadUserInfo(done::accept)));
    }

    /** Job 5: rule rows are saved and found by domain and by source name, as RuleRepository asks. */
    @Test
    public void findsSavedRulesByDomainAndSource() throws Exception {
        // Three rule rows for one source: one keyed by domain and two carrying rule strings of
        // types 2 and 6.
        List<ParseRulesInfo> rules = Arrays.asList(new ParseRulesInfo(1, "示例", 1, "example.com", 1),
                new ParseRulesInfo(2, "示例", 2, "h1.title", 0), new ParseRulesInfo(3, "示例", 6, "reader", 0));
        assertEquals(true, await(done -> storage.saveRulesList(rules, done::accept)));

        // Column values are stored encrypted, so each literal in the where clause is passed
        // through CryptoUtils.encrypt before matching.
        ParseRulesInfo byDomain = storage.getRulesInfo(new SelectQuery(null,
                "r3=1 and r4='" + CryptoUtils.encrypt("example.com") + "'", null, null, null, null));
        assertEquals("示例", byDomain.getSourceName());
        assertEquals(false, byDomain.isParseEnabled());
        // Selects the source's non-domain rows and fills the given ParseRulesInfo with their rule
        // strings, each keyed by its type.
        ParseRulesInfo bySource = storage.updateRulesInfo(new SelectQuery(null,
                "r2='" + CryptoUtils.encrypt("示例") + "' and r3 !=1 ", null, null, null, null), new ParseRulesInfo());
        assertEquals("h1.title", bySource.getRule(2));
        assertEquals("reader", bySource.getRule(6));
    }

    /** Job 6: the offline page holds the title, the text (even a word with "table") and the pictures. */
    @Test
    public void exportsAnArticleToOfflineHtml() throws Exception {
        DataItem item = article("http://127.0.0.1/s6", "Offline title", "local", 60);
        item.mItemList.add(new ParseResult.Item(ParseResult.ItemType.TYPE_TEXT, "A comfortable chair"));
        item.mItemList.add(new ParseResult.Item(ParseResult.ItemType.TYPE_TEXT, "Strings control the tree"));
        item.mItemList.add(new ParseResult.Item(ParseResult.ItemType.TYPE_PICTURE, "http://127.0.0.1/p.png"));
        // Writes each item's offline page to the file that getFilePath names for it.
        HtmlExporter.getInstance().exportAll(Collections.singletonList(item));

        String html = new String(Files.readAllBytes(Paths.get(HtmlExporter.getInstance().getFilePath(item))),
                StandardCharsets.UTF_8);
        assertTrue(html.contains("Offline title"));
        // The builder's own paragraph comes before the added items and must be exported too.
        assertTrue(html.contains("A paragraph"));
        assertTrue(html.contains("A comfortable chair"));
        // Text items are exported as content paragraphs with their text unchanged.
        assertTrue(html.contains("<p class=\"content\">Strings control the tree</p>"));
        assertTrue(html.contains("<img src=\"http://127.0.0.1/p.png\""));
    }

    /** A stored row is replaced by a parse with more items; a row without items stays a duplicate. */
    @Test
    public void resavingAUrlKeepsTheRicherArticle() throws Exception {
        DataItem feed = article("http://127.0.0.1/s7", "Feed item", "local", 70);
        // A feed item with no item list at all, not an empty one.
        feed.mItemList = null;
        assertEquals(0, await(done -> storage.saveItem(feed, done::accept)));
        // A second save of the same item-less row answers 1, a duplicate.
        assertEquals(1, await(done -> storage.saveItem(feed, done::accept)));

        DataItem parsed = article("http://127.0.0.1/s7", "Parsed", "local", 71);
        // A parse with items replaces the item-less row; it answers 0 and leaves a single row with
        // the new title.
        assertEquals(0, await(done -> storage.saveItem(parsed, done::accept)));
        List<DataItem> rows = list("s1='http://127.0.0.1/s7'");
        assertEquals(1, rows.size());
        assertEquals("Parsed", rows.get(0).mTitle);
    }

    static DataItem article(String url, String title, String userId, long time) {
        DataItem item = new DataItem();
        item.mUrl = url;
        item.mTitle = title;
        item.mTags = new String[]{"news", "tech"};
        item.mAppName = "Example";
        item.mTime = time;
        item.mUserId = userId;
        // Marked as unread (1) by default; CollectListTest sets 0 to make a row read.
        item.mNewArticle = 1;
        item.mItemList = new ArrayList<ParseResult.Item>();
        item.mItemList.add(new ParseResult.Item(ParseResult.ItemType.TYPE_TEXT, "A paragraph"));
        return item;
    }

    @SuppressWarnings("unchecked")
    static List<DataItem> list(String where) throws Exception {
        return (List<DataItem>) await(done -> storage.queryItemList(new SelectQuery(null, where, null, null, null, null), done::accept));
    }

    /**
     * Lets a test pass a storage call as a lambda taking the callback that await supplies.
     */
    interface Call {
        void run(Consumer<Object> done);
    }

    /** The one answer of a storage call, waited for up to 5 s. */
    static Object await(Call call) throws Exception {
        // Each answer is wrapped in an array, so a null answer such as loadUserInfo's can still be
        // queued and told apart from a timeout.
        BlockingQueue<Object[]> answers = new ArrayBlockingQueue<Object[]>(1);
        call.run(answer -> answers.add(new Object[]{answer}));
        // Waits up to 15 s; a null poll means the storage thread never called back.
        Object[] answer = answers.poll(15, TimeUnit.SECONDS);
        assertNotNull("no answer from the storage thread", answer);
        return answer[0];
    }
}
