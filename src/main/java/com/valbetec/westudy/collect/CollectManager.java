/*
 * Loads the current user's collected items from storage and returns them as lists. Each load
 * method builds a filter from AccountManager's user id and starts an asynchronous storage query.
 * Its callback fills this object's package-visible lists, and the method waits on a one-count
 * latch that the callback releases. Every load rewrites the shared userItems, otherItems and
 * unreadItems fields, so the returned copies are the only stable view.
 */
package com.valbetec.westudy.collect;

import android.text.TextUtils;

import com.kingroot.common.utils.app.AppContext;
import com.valbetec.mz.R;
import com.valbetec.sdkcollect.studyengine.EngineFacade;
import com.valbetec.sdkcollect.studyengine.storage.DataItem;
import com.valbetec.sdkcollect.studyengine.storage.model.SelectQuery;
import com.valbetec.westudy.wxapi.AccountManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class CollectManager {

    List<DataItem> userItems = new ArrayList<DataItem>();
    private List<DataItem> pendingItems = new ArrayList<DataItem>();
    private List<DataItem> loadedItems = new ArrayList<DataItem>();
    private List<DataItem> sortedItems = new ArrayList<DataItem>();
    List<DataItem> unreadItems = new ArrayList<DataItem>();
    List<DataItem> otherItems = new ArrayList<DataItem>();


    public static CollectManager getInstance() {
        return CollectManagerHolder.instance;
    }

    CollectManager() {
    }


    /**
     * True only when appName equals one of three string resources; ArticleLoadCallback uses this
     * to move such items behind the rest.
     */
    public final static boolean isFastCollect(String appName) {
        if (TextUtils.equals(appName, AppContext.get().getString(R.string.fast_collect))
                || TextUtils.equals(appName, AppContext.get().getString(R.string.helper_copy_net_detail))
                || TextUtils.equals(appName, AppContext.get().getString(R.string.helper_system_share_detail)))
            return true;
        else
            return false;
    }

    /**
     * Blocks up to 3 seconds for the query. On timeout it returns whatever userItems holds
     * then, which may be the previous load or a partly filled list.
     */
    public List<DataItem> loadItemsForUser() {
        final CountDownLatch loadLatch = new CountDownLatch(1);
        // Selects rows whose s15 column equals the current user id, quoted inside the filter text.
        String string = "s15='"+AccountManager.getInstance().getUserId()+"'";
        SelectQuery insertQuery = new SelectQuery(null, string, null,null,null,null);
        EngineFacade.getInstance().getStorage().queryItemList(insertQuery, new ArticleLoadCallback(this, loadLatch));
        try {
            // The boolean telling whether the latch was released is ignored, and an interrupt is
            // swallowed.
            loadLatch.await(3000, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
        }

        // A copy, so a later callback cannot change it under the caller.
        return new ArrayList<DataItem>(userItems);
    }

    /**
     * Uses the same 3-second wait. unreadItems may be the storage's own list, because
     * CollectLoadCallback assigns it directly.
     */
    public List<DataItem> loadUnreadItems(){
        final CountDownLatch loadLatch = new CountDownLatch(1);
        // Adds s12='1', the column markNewArticlesRead matches on, to the same user filter.
        String string = "s12='1' and s15='"+ AccountManager.getInstance().getUserId()+"'";
        SelectQuery insertQuery = new SelectQuery(null, string, null,null,null,null);
        EngineFacade.getInstance().getStorage().queryItemList(insertQuery, new CollectLoadCallback(this, loadLatch));
        try {
            loadLatch.await(3000, TimeUnit.MILLISECONDS);
        } catch (Exception e) {

        }

        return new ArrayList<DataItem>(unreadItems);
    }

}
