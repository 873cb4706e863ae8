/*
 * Robolectric tests of stats reporting: actions that fail offline are counted and sent by a later
 * flush, flushes wait for an eight-hour interval, and feature batches reach the backend. Results
 * are read from SharkServer's received list, which keeps growing across tests, so each test
 * compares against a "before" count. The helpers switch connectivity through the shadow
 * ConnectivityManager, force a flush by backdating the last report time, and join the report
 * threads by name before asserting.
 */
package com.valbetec.collectlib.network.report;

import JceStruct.Feature.FeatureInfo;
import JceStruct.Feature.OtherInfo;
import QQPIM.SUI;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.valbetec.collectlib.config.ReportSettings;

import kingcom.module.network.shark.SharkServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StatsReportTest {
    public static final long HOUR = 60 * 60 * 1000L;

    /** Waits for the report threads started so far (each start runs on a thread named by its task). */
    public static void awaitReports() throws InterruptedException {
        // Each thread named Report… or SyncTask is joined for up to five seconds. Threads started
        // after this snapshot are not waited for.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().startsWith("Report") || t.getName().equals("SyncTask")) {
                t.join(5000);
            }
        }
    }

    /** The SUIs of this id the backend has received, oldest first. */
    public static List<SUI> sent(int id) {
        List<SUI> suis = new ArrayList<SUI>();
        for (SUI sui : SharkServer.getInstance().getReceived(SUI.class)) {
            if (sui.id == id) {
                suis.add(sui);
            }
        }
        return suis;
    }

    public static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Online installs a connected Wi-Fi network as the active one; offline leaves no active
        // network at all.
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /**
     * Backdates the last report time, lets ActionReporter decide whether a flush is due, then
     * waits for its threads.
     */
    static void flushAt(long lastReport) throws InterruptedException {
        ReportSettings.getInstance().setLastReportTime(lastReport);
        ActionReporter.reportIfDue();
        awaitReports();
    }

    @Test
    public void actionFailedOfflineIsCountedAndSentByTheNextFlush() throws Exception {
        setOnline(false);
        StatHelper.reportAsync(393032);
        StatHelper.reportAsync(393032);
        awaitReports();
        // The two offline reports of 393032 are not sent but kept as one stored state whose desc
        // holds the count 2.
        assertEquals("2", ActionStateStore.get(393032).desc);

        setOnline(true);
        int before = sent(393032).size();
        flushAt(System.currentTimeMillis() - 8 * HOUR);
        assertEquals(before + 1, sent(393032).size());
        // The flush sends a single SUI carrying that count and then clears the stored state.
        assertEquals("2", sent(393032).get(before).desc);
        assertNull(ActionStateStore.get(393032));
    }

    @Test
    public void flushWaitsEightHoursOrABackwardClockAndItsThreadRestarts() throws Exception {
        int before = sent(393043).size();
        long now = System.currentTimeMillis();
        // A last report one minute short of eight hours ago is not yet due, so nothing is sent.
        flushAt(now - 8 * HOUR + 60000);
        assertEquals(before, sent(393043).size());
        flushAt(now - 8 * HOUR);
        // Exactly eight hours ago, and then a last report nine hours in the future (a clock that
        // moved backwards), each flush once, which gives two sends.
        flushAt(now + 9 * HOUR);
        assertEquals(before + 2, sent(393043).size());
    }

    @Test
    public void featureBatchGoesToTheBackendButAnEmptyOneIsNotSent() {
        FeatureReporter reporter = new FeatureReporter();
        FeatureInfo feature = new FeatureInfo();
        assertTrue(reporter.report(Collections.singletonList(feature), new OtherInfo()));
        assertTrue(SharkServer.getInstance().getReceived(FeatureInfo.class).contains(feature));
        // An empty batch is refused with false, here with a null OtherInfo.
        assertFalse(reporter.report(new ArrayList<FeatureInfo>(), null));
    }
}
