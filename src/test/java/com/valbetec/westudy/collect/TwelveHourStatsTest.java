package com.valbetec.westudy.collect;

import QQPIM.SUI;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.kingroot.common.filesystem.storage.pending.ParamsFormatter;
import com.valbetec.collectlib.network.report.ActionStateStore;
import com.valbetec.collectlib.network.report.StatHelper;

import kingcom.module.network.shark.SharkServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static com.valbetec.collectlib.network.report.StatsReportTest.awaitReports;
import static com.valbetec.collectlib.network.report.StatsReportTest.sent;
import static com.valbetec.westudy.report.DailyReportTest.query;
import static com.valbetec.westudy.report.DailyReportTest.saveLocal;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TwelveHourStatsTest {

    /** The params of the article-count stats (393064) sent so far. */
    static ArrayList<String> counts() {
        ArrayList<String> params = new ArrayList<String>();
        for (SUI sui : SharkServer.getInstance().getReceived(SUI.class)) {
            if (sui.id == 393064) {
                params.add(sui.paramvalues);
            }
        }
        return params;
    }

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
        String local = String.valueOf(query("s15='local' and s4!='知了收藏'").size());
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        StatHelper.reportAsync(393045);
        StatHelper.reportAsync(393032);
        awaitReports();
        shadowOf(cm).setActiveNetworkInfo(online);

        int before = counts().size();
        int sent = sent(393045).size();
        syncIfDue();
        assertEquals(ParamsFormatter.format(new String[]{"0", local, "0"}), counts().get(before));
        assertEquals(sent + 2, sent(393045).size());
        assertNull(ActionStateStore.get(393045));
        assertEquals("1", ActionStateStore.get(393032).desc);

        syncIfDue();
        assertEquals(before + 1, counts().size());
    }
}
