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

import MNewsInfo.CSSearchNewsList;
import MNewsInfo.NewsDetail;
import MNewsInfo.NewsListResp;
import MNewsInfo.SCSearchNewsList;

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

    /**
     * Answers command cmd: reads the request struct req and fills the response struct resp.
     * 0 answered; -1 offline, nothing sent; 1 a command the server does not know.
     */
    public int sendShark(int cmd, Object req, Object resp) {
        if (!isOnline()) {
            return -1;
        }
        switch (cmd) {
            case 3155:
                searchNews((CSSearchNewsList) req, (SCSearchNewsList) resp);
                return 0;
            default:
                return 1;
        }
    }

    /**
     * News search: the rows of news.tsv whose title, source or key words hold every word of the
     * request, NEWS_PAGE a page. The context is the number of matches already given ("" for the
     * first page); past the last match the page is empty.
     */
    private void searchNews(CSSearchNewsList req, SCSearchNewsList resp) {
        String[] words = String.valueOf(req.keyWords).trim().toLowerCase().split("\\s+");
        int start = req.lastReqContext == null || req.lastReqContext.isEmpty() ? 0 : Integer.parseInt(req.lastReqContext);
        ArrayList<NewsDetail> page = new ArrayList<NewsDetail>();
        int matched = 0;
        try {
            InputStream in = SharkServer.class.getResourceAsStream("news.tsv");
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            for (String line = reader.readLine(); line != null && page.size() < NEWS_PAGE; line = reader.readLine()) {
                String[] data = line.split("\t");
                if (line.startsWith("#") || data.length < 5 || !containsAll((data[1] + " " + data[2] + " " + data[4]).toLowerCase(), words)
                        || matched++ < start) {
                    continue;
                }
                NewsDetail news = new NewsDetail();
                news.url = data[0];
                news.source = data[1];
                news.title = data[2];
                news.categoryId = Integer.parseInt(data[3]);
                news.vecPicUrls = new ArrayList<String>();
                page.add(news);
            }
            reader.close();
        } catch (IOException e) {
            throw new IllegalStateException("news.tsv", e);
        }
        if (resp.listResp == null) {
            resp.listResp = new NewsListResp();
        }
        resp.listResp.vecNewsListInfos = page;
        resp.listResp.reqContext = String.valueOf(start + page.size());
    }

    private static final int NEWS_PAGE = 10;

    private static boolean containsAll(String text, String[] words) {
        for (String word : words) {
            if (!text.contains(word)) {
                return false;
            }
        }
        return true;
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
