/*
 * Checks, under Robolectric, when the daily report sends local articles to the backend. Each step
 * saves articles through StorageManager, sets the switch or the last report time, and calls
 * ReportManager.reportPending. It then counts the ReportRecords that SharkServer lists as received
 * whose field 1 is the article's URL. The helpers block on a one-slot queue that the store's
 * callback fills, for at most 15 seconds.
 */
package com.valbetec.westudy.report;

import JceStruct.MMGRReport.ReportRecord;

import com.valbetec.collectlib.settings.LikeManager;
import com.valbetec.collectlib.settings.SwitchManager;
import com.valbetec.sdkcollect.studyengine.storage.DataItem;
import com.valbetec.sdkcollect.studyengine.storage.StorageManager;
import com.valbetec.sdkcollect.studyengine.storage.model.SelectQuery;

import kingcom.module.network.shark.SharkServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import static com.valbetec.collectlib.network.report.StatsReportTest.HOUR;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DailyReportTest {

    /** Saves a parsed local article and waits for the store. */
    public static void saveLocal(String url) throws InterruptedException {
        DataItem item = new DataItem();
        item.mUrl = url;
        item.mTitle = "Title of " + url;
        item.mUserId = DataItem.LOCAL_USER;
        item.mAppName = "Example";
        item.mIsCodec = 1;
        BlockingQueue<Integer> done = new ArrayBlockingQueue<Integer>(1);
        StorageManager.getInstance().saveItem(item, done::add);
        // The polled value is ignored. The call only waits, for up to 15 seconds, until the store
        // has called back.
        done.poll(15, TimeUnit.SECONDS);
    }

    /** The stored articles matching where, read after every task queued before on the store. */
    public static List<DataItem> query(String where) throws InterruptedException {
        BlockingQueue<List<DataItem>> result = new ArrayBlockingQueue<List<DataItem>>(1);
        StorageManager.getInstance().queryItemList(new SelectQuery(null, where, null, null, null, null), result::add);
        return result.poll(15, TimeUnit.SECONDS);
    }

    /** How often the backend got the article, once the store has run the report's query. */
    static int reported(String url) throws InterruptedException {
        // The result is dropped. The query only makes this method wait until the store has
        // finished earlier work before the received records are counted.
        query("s1='" + url + "'");
        int count = 0;
        // Counts over every record received so far in the test, so sending the same URL a second
        // time would raise the count above 1.
        for (ReportRecord record : SharkServer.getInstance().getReceived(ReportRecord.class)) {
            if (url.equals(record.mapRecord.get(1))) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void localArticlesAreSentOnceADayWhileTheSwitchIsOn() throws Exception {
        saveLocal("http://127.0.0.1/d1");
        SwitchManager.getInstance().setEnabled(false);
        ReportManager.getInstance().reportPending();
        assertEquals(0, reported("http://127.0.0.1/d1"));

        SwitchManager.getInstance().setEnabled(true);
        ReportManager.getInstance().reportPending();
        assertEquals(1, reported("http://127.0.0.1/d1"));

        saveLocal("http://127.0.0.1/d2");
        // The last report is one minute short of 24 * HOUR ago, so no daily report is due yet and
        // d2 stays unsent.
        LikeManager.getInstance().setLastReportTime(System.currentTimeMillis() - 24 * HOUR + 60000);
        ReportManager.getInstance().reportPending();
        assertEquals(0, reported("http://127.0.0.1/d2"));
        // Now the last report is one minute more than 24 * HOUR ago, so the report runs and sends
        // d2 once. d1 was already sent and must not be sent again.
        LikeManager.getInstance().setLastReportTime(System.currentTimeMillis() - 24 * HOUR - 60000);
        ReportManager.getInstance().reportPending();
        assertEquals(1, reported("http://127.0.0.1/d2"));
        assertEquals(1, reported("http://127.0.0.1/d1"));
    }
}
