/*
 * Stand-in for the maker's backend behind the kingcom "shark" channel, which no registry serves.
 * One in-process server for the whole app. It keeps everything the app uploads (statistics SUIs,
 * anonymous article ReportRecords, FeatureInfos) in arrival order, so that it can be read back, and
 * refuses a send while the device has no network, as the real channel fails then. Later answers
 * (cloud lists, news search, update info) belong here too, computed from data files in stubs/.
 * Cloud lists: the list asked for by id, from its data file cloudlist/<id>.tsv.
 * Update info: the newest version above the asking app's, from update/versions.tsv; its APK is
 * named under the download base (no real download host here: tests and runs set their own).
 */
package kingcom.module.network.shark;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.kingroot.common.framework.core.FrameworkContext;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import QQPIM.CommElementInfo;
import QQPIM.CommList;

public final class SharkServer {
    private static final SharkServer INSTANCE = new SharkServer();

    /** Fields of a getUpdateInfo answer. */
    public static final int UPDATE_VERSION_CODE = 0;
    public static final int UPDATE_VERSION_NAME = 1;
    public static final int UPDATE_URL = 2;
    public static final int UPDATE_TYPE = 3;
    public static final int UPDATE_NOTES = 4;

    private final List<Object> received = new ArrayList<Object>();
    private String downloadBase = "https://download.invalid/westudy/";

    private SharkServer() {
    }

    public static SharkServer getInstance() {
        return INSTANCE;
    }

    /** Keeps the items and answers true; offline nothing is kept and the answer is false. */
    public synchronized boolean receive(List<?> items) {
        if (!isOnline()) {
            return false;
        }
        received.addAll(items);
        return true;
    }

    /** The received items of the given type, oldest first. */
    public synchronized <T> List<T> getReceived(Class<T> type) {
        List<T> list = new ArrayList<T>();
        for (Object item : received) {
            if (type.isInstance(item)) {
                list.add(type.cast(item));
            }
        }
        return list;
    }

    /**
     * The cloud list listId: one element a line of its data file, data1..data5 split by tabs
     * ('#' lines are notes). Null offline or for a list that is not published.
     */
    public CommList getCommList(int listId) {
        InputStream in = SharkServer.class.getResourceAsStream("cloudlist/" + listId + ".tsv");
        if (!isOnline() || in == null) {
            return null;
        }
        CommList list = new CommList();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] data = (line + "\t\t\t\t").split("\t", -1);
                CommElementInfo element = new CommElementInfo();
                element.data1 = data[0];
                element.data2 = data[1];
                element.data3 = data[2];
                element.data4 = data[3];
                element.data5 = data[4];
                list.vctCommList.add(element);
            }
            reader.close();
        } catch (IOException e) {
            return null;
        }
        return list;
    }

    public synchronized void setDownloadBase(String base) {
        downloadBase = base;
    }

    /**
     * The newest released version whose versionCode is above the given one, as its fields
     * (UPDATE_*; the url is the download base plus the APK name), or null when there is none.
     */
    public synchronized String[] getUpdateInfo(int versionCode) throws IOException {
        InputStream in = SharkServer.class.getResourceAsStream("update/versions.tsv");
        if (!isOnline() || in == null) {
            throw new IOException("backend unreachable");
        }
        String[] newest = null;
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        try {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] record = line.split("\t", -1);
                int code = Integer.parseInt(record[UPDATE_VERSION_CODE]);
                if (code > versionCode && (newest == null || code > Integer.parseInt(newest[UPDATE_VERSION_CODE]))) {
                    newest = record;
                }
            }
        } finally {
            reader.close();
        }
        if (newest != null) {
            newest[UPDATE_URL] = downloadBase + newest[UPDATE_URL];
        }
        return newest;
    }

    private static boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) FrameworkContext.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
