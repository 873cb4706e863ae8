/*
 * Checks the 12-hour stats step of SyncScheduler. With one local article saved and two counters
 * reported while offline, a due sync sends one 393064 report whose values are "0", the local count
 * and "0", adds two 393045 reports, drops 393045 from ActionStateStore and leaves 393032 with desc
 * "1". A second sync right after sends no further 393064 report.
 */
package com.valbetec.westudy.collect;

import com.kingroot.common.filesystem.storage.pending.ParamsFormatter;
import com.valbetec.collectlib.network.report.ActionStateStore;
import com.valbetec.collectlib.network.report.StatHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.valbetec.collectlib.network.report.StatsReportTest.awaitReports;
import static com.valbetec.collectlib.network.report.StatsReportTest.sent;
import static com.valbetec.collectlib.network.report.StatsReportTest.setOnline;
import static com.valbetec.westudy.report.DailyReportTest.query;
import static com.valbetec.westudy.report.DailyReportTest.saveLocal;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class TwelveHourStatsTest {

    /** Runs the tick's step and waits for its thread, the count on the store and its report. */
    static void syncIfDue() throws InterruptedException {
        SyncScheduler.syncIfDue();
        awaitReports();
        query("1=1");
        awaitReports();
    }

    @Test
    public void localCountIsSentOncePer12HoursAndOnlyItsOwnCounterIsCleared() throws Exception {
        saveLocal("http://127.0.0.1/t1");
        // The expected count is read from the store with the same kind of query, so the check
        // holds for any number of local rows, not just the one saved here.
        String local = String.valueOf(query("s15='local' and s4!='知了收藏'").size());
        // Both counters are reported with the network off; only the later sync is checked for what
        // goes out.
        setOnline(false);
        StatHelper.reportAsync(393045);
        StatHelper.reportAsync(393032);
        awaitReports();
        setOnline(true);

        // Sizes taken before the sync, so the new 393064 report is found at index before and the
        // 393045 growth can be checked as exactly 2.
        int before = sent(393064).size();
        int counted = sent(393045).size();
        syncIfDue();
        assertEquals(ParamsFormatter.format(new String[]{"0", local, "0"}), sent(393064).get(before).paramvalues);
        assertEquals(counted + 2, sent(393045).size());
        assertNull(ActionStateStore.get(393045));
        assertEquals("1", ActionStateStore.get(393032).desc);

        // The second sync comes at once, inside the 12 hours, so the count must stay at before +
        // 1.
        syncIfDue();
        assertEquals(before + 1, sent(393064).size());
    }
}
