/*
 * Stand-in for the maker's backend behind the kingcom "shark" channel, which no registry serves.
 * One in-process server for the whole app. It keeps everything the app uploads (statistics SUIs,
 * anonymous article ReportRecords, FeatureInfos) in arrival order, so that it can be read back, and
 * refuses a send while the device has no network, as the real channel fails then. Later answers
 * (cloud lists, news search, update info) belong here too, computed from data files in stubs/.
 * Cloud lists: the list asked for by id, from its data file cloudlist/<id>.tsv.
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

    private final List<Object> received = new ArrayList<Object>();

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

    private static boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) FrameworkContext.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
