/*
 * Stand-in for the maker's backend behind the kingcom "shark" channel, which no registry serves.
 * One in-process server for the whole app. It keeps everything the app uploads (statistics SUIs,
 * anonymous article ReportRecords, FeatureInfos) in arrival order, so that it can be read back, and
 * refuses a send while the device has no network, as the real channel fails then. Later answers
 * (cloud lists, news search, update info) belong here too, computed from data files in stubs/.
 */
package kingcom.module.network.shark;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.kingroot.common.framework.core.FrameworkContext;

import java.util.ArrayList;
import java.util.List;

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

    private static boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) FrameworkContext.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
