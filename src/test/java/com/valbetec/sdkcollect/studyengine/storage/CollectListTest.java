/*
 * Checks the article lists CollectManager builds for the signed-in user from rows saved through
 * StorageManager, reusing StorageJobsTest's article builder and await helper. Only the signed-in
 * user's rows are listed, newest time first, with fast-collect helper rows placed after the
 * others. Equal times must not drop any rows.
 */
package com.valbetec.sdkcollect.studyengine.storage;

import com.valbetec.mz.R;
import com.valbetec.westudy.collect.CollectManager;
import com.valbetec.westudy.wxapi.AccountManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.valbetec.sdkcollect.studyengine.storage.StorageJobsTest.article;
import static com.valbetec.sdkcollect.studyengine.storage.StorageJobsTest.await;
import static org.junit.Assert.assertEquals;

/**
 * Job 2: the main list of the signed-in user's articles, as CollectManager loads it.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectListTest {

    @Test
    public void listsTheUsersArticlesNewestFirstHelpersLast() throws Exception {
        // Sets the signed-in user, so only u2's rows are listed and the u9 row saved below is left
        // out.
        AccountManager.getInstance().setUserId("u2");
        DataItem helper = article("http://127.0.0.1/s2-helper", "Helper", "u2", 23);
        // This app name marks the row as a helper row; despite its time of 23, the newest, it is
        // listed last.
        helper.mAppName = RuntimeEnvironment.getApplication().getString(R.string.fast_collect);
        DataItem read = article("http://127.0.0.1/s2-old", "Old", "u2", 21);
        // The builder marks rows as new with 1, so this row alone counts as read and is left out
        // of the unread list.
        read.mNewArticle = 0;
        for (DataItem item : Arrays.asList(read, helper, article("http://127.0.0.1/s2-new", "New", "u2", 22),
                article("http://127.0.0.1/s2-other", "Other user's", "u9", 24))) {
            await(done -> StorageManager.getInstance().saveItem(item, done::accept));
        }

        // Sorted by time among ordinary rows: 22 before 21, then the helper row.
        assertEquals(Arrays.asList("New", "Old", "Helper"), titles(CollectManager.getInstance().loadItemsForUser()));
        assertEquals(Arrays.asList("Helper", "New"), titles(CollectManager.getInstance().loadUnreadItems()));
    }

    /** Articles that share a time (32 of them, ten times) are all listed, newest first. */
    @Test
    public void listsArticlesThatShareATime() throws Exception {
        AccountManager.getInstance().setUserId("u5");
        // Each digit is one article's time, giving 32 articles with many equal times.
        String times = "67618522007142563338708272878304";
        for (int i = 0; i < times.length(); i++) {
            DataItem item = article("http://127.0.0.1/s5-" + i, "Article " + i, "u5", times.charAt(i) - '0');
            await(done -> StorageManager.getInstance().saveItem(item, done::accept));
        }
        StringBuilder listed = new StringBuilder();
        for (DataItem item : CollectManager.getInstance().loadItemsForUser()) {
            listed.append(item.mTime);
        }
        // Every saved time appears in descending order, so no row was lost to a tie, for example
        // all five rows with time 8.
        assertEquals("88888777776665544333322222110000", listed.toString());
    }

    private static List<String> titles(List<DataItem> items) {
        List<String> titles = new ArrayList<String>();
        for (DataItem item : items) {
            titles.add(item.mTitle);
        }
        return titles;
    }
}
