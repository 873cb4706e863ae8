/*
 * Drives the collection of one URL. start either saves a placeholder item at once (retry count 2
 * or more) or begins fetching. startFetch either stores an item built from the params (parse
 * source 2) or sets up four pieces: a one-thread scheduler running TickRunnable every 15 s, a
 * WebPageLoader wired to JsBridge, a main-looper ParseHandler and the shared ParseTask. Ticks load
 * and then reload the page. Page source comes back through JsBridge, which stops the ticks and
 * passes the source to ParseHandler. The package-private fields are state shared with the helper
 * classes here, so startFetch must run before the tick, the bridge or the fetch thread touch
 * tracker, handler or parseTask.
 */
package com.valbetec.sdkcollect.studyengine.parser.task;

import android.os.RemoteException;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.kingroot.common.thread.ThreadUtils;
import com.kingroot.common.thread.WorkerThread;
import com.valbetec.collectlib.network.report.StatHelper;
import com.valbetec.collectlib.settings.LikeManager;
import com.valbetec.sdkcollect.studyengine.parser.ParseParam;
import com.valbetec.sdkcollect.studyengine.storage.DataItem;
import com.valbetec.sdkcollect.studyengine.storage.StorageManager;
import com.valbetec.sdkcollect.studyengine.service.StudyServiceManager;
import com.valbetec.westudy.StudyRemote;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public abstract class BaseParseController {

    /**
     * Counts TickRunnable runs since the last restart; JsBridge sets it back to 0 when it restarts
     * on a new URL.
     */
    int tickCount;
    private long startTime;
    private com.valbetec.sdkcollect.studyengine.parser.ResultListener listener;
    com.valbetec.sdkcollect.studyengine.parser.CompletionListener completionListener;
    com.valbetec.sdkcollect.studyengine.parser.DataItemListener dataItemListener;
    ParseParam params = null;
    /**
     * Written from the bridge callback thread and read there again. When set, the next delivery
     * for a URL still on the checked host only clears it and is dropped.
     */
    volatile boolean parsing;
    Context context;
    Handler handler;
    com.valbetec.sdkcollect.studyengine.utils.StudyStatRecorder tracker;
    /**
     * Non-null only while the tick schedule is live. cancelTick uses it as its guard, so a second
     * cancel does nothing.
     */
    private ScheduledFuture scheduledTask;
    /**
     * The third tick posts this with a 15 s delay, and JsBridge removes it when usable source
     * arrives. The direct fetch therefore runs only if no source came in time.
     */
    Runnable fetchRunnable = new StartThreadRunnable(this);
    ParseTask parseTask;
    WorkerThread fetchThread = new PageFetchThread(this);
    private ScheduledExecutorService executor;
    private Runnable tickTask = new TickRunnable(this);
    com.valbetec.sdkcollect.studyengine.parser.web.WebPageLoader pageLoader;

    /**
     * context comes from the framework rather than from the caller; if it is null, start does
     * nothing.
     */
    public BaseParseController(ParseParam params) {
        this.params = params;
        this.context = com.kingroot.common.framework.core.FrameworkContext.getContext();
    }

    public void start(com.valbetec.sdkcollect.studyengine.parser.ResultListener listener, com.valbetec.sdkcollect.studyengine.parser.DataItemListener dataItemListener, com.valbetec.sdkcollect.studyengine.parser.CompletionListener completionListener) {
        // If params, context or URL is missing, start returns without calling any listener.
        if(this.params != null && this.context != null && !TextUtils.isEmpty(this.params.getUrl())) {
            this.listener = listener;
            this.dataItemListener = dataItemListener;
            this.completionListener = completionListener;
            // At two or more retries the page is not loaded again; an item is built from the URL
            // alone and saved.
            if(this.params.getRetryCount() >= 2) {
                this.saveNetItem();
            } else {
                this.startFetch();
            }

        }
    }

    final void startFetch() {
        LikeManager.getInstance().onCollectStart(this.params.getUrl());
        StatHelper.reportAsync(393034, new String[]{this.params.getUrl()});
        this.tracker = new com.valbetec.sdkcollect.studyengine.utils.StudyStatRecorder(this.params.getUrl());
        // Parse source 2 skips the web view and fetch and saves an item made from the params'
        // title, source and pictures.
        if(this.params.getParseSource() == 2) {
            this.saveLocalItem();
            this.tracker.reportLocal();
        } else {
            // The start time, ParseTask and tick schedule are created only while no executor
            // exists. The first tick runs at once, because the initial delay is 0.
            if(this.executor == null) {
                this.startTime = System.currentTimeMillis();
                this.parseTask = new ParseTask(this.context, this.startTime, this.tracker, this.params, this.listener, this.dataItemListener, this.completionListener);
                this.executor = Executors.newScheduledThreadPool(1);
                // With a fixed delay, the 15 s are counted from the end of one tick to the start
                // of the next, so a slow tick pushes later ones back.
                this.scheduledTask = this.executor.scheduleWithFixedDelay(this.tickTask, 0L, 15000L, TimeUnit.MILLISECONDS);
            }

            if(this.pageLoader == null) {
                this.pageLoader = new com.valbetec.sdkcollect.studyengine.parser.web.WebPageLoader(this.context, new JsBridge(this));
            }

            // The handler is rebuilt on every call. It holds the loader and the current parseTask
            // only weakly.
            this.handler = new ParseHandler(Looper.getMainLooper(), this.pageLoader, this.parseTask);
        }

    }

    /**
     * cancel(true) also interrupts a tick that is running; the tick thread then ends.
     */
    final void cancelTick() {
        if(this.scheduledTask != null) {
            this.scheduledTask.cancel(true);
            this.scheduledTask = null;
            this.executor.shutdown();
        }

    }

    /**
     * On the first tick this records slot 0, then loads the page on the main thread, where web
     * views must be made.
     */
    final void loadPage() {
        this.tracker.record(0, 1, 0);
        ThreadUtils.post(new PageLoadRunnable(this));
    }

    /**
     * Reloads the page; when useX5 is false the attempt is also recorded in slot 1.
     */
    final void reloadPage(boolean useX5) {
        if(!useX5) {
            this.tracker.record(1, 1, 0);
        }

        ThreadUtils.post(new PageReloadRunnable(this, useX5));
    }

    private void saveLocalItem() {
        DataItem item = new DataItem();
        item.mUrl = this.params.getUrl();
        item.mTitle = this.params.getTitle();
        item.mAppName = this.params.getSource();
        item.mPkgName = "";
        item.mTime = System.currentTimeMillis();
        item.mPicUrls = this.params.getPicUrls();
        // More than one picture URL gives type 2, otherwise type 1; for example, 3 URLs give 2 and
        // 1 URL gives 1. mPicUrls must not be null here.
        item.mPicType = item.mPicUrls.length > 1?2:1;
        item.mNewArticle = 1;
        // These items get mIsCodec 3. Net items keep the default, and ParseTask sets 0, 1 or 2.
        item.mIsCodec = 3;

        try {
            item.mUserId = ((StudyRemote)StudyServiceManager.getInstance().getInterface()).getUserId();
        } catch (RemoteException e) {
            // If the remote call fails, the user id falls back to "local"; ItemSaveCallback then
            // skips the cloud upload.
            item.mUserId = "local";
        }

        this.saveItem(item, true);
    }

    private void saveNetItem() {
        DataItem item = new DataItem();
        item.mUrl = this.params.getUrl();
        // Nothing was loaded, so the URL itself is used as the title.
        item.mTitle = this.params.getUrl();
        item.mAppName = com.valbetec.sdkcollect.studyengine.utils.HtmlParseUtils.extractDomain(this.params.getUrl());
        if(TextUtils.isEmpty(item.mAppName)) {
            // If no domain can be taken from the URL, a fixed fallback source name is used;
            // ParseTask checks for the same string.
            item.mAppName = "未知来源";
        }

        item.mPkgName = "";
        item.mTime = System.currentTimeMillis();
        item.mPicType = 1;
        item.mNewArticle = 1;

        try {
            item.mUserId = ((StudyRemote)StudyServiceManager.getInstance().getInterface()).getUserId();
        } catch (RemoteException e) {
            item.mUserId = "local";
        }

        this.saveItem(item, false);
    }

    private void saveItem(DataItem item, boolean local) {
        // local is passed on so that ItemSaveCallback reports stored stats only for retry-limit
        // items.
        StorageManager.getInstance().saveItem(item, new ItemSaveCallback(this, local, item));
    }
}
