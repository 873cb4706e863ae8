/*
 * Main article list screen: it loads the user's stored items, shows them in a RecyclerView through
 * MainAdapter, and keeps the list current on resume, on activity results, on broadcasts and on
 * pull-to-refresh. Pull-to-refresh queues unread items in pendingArticles, and a delayed handler
 * message then flushes them into the adapter, exports them and marks them read. The handler also
 * starts a sync (message 4) and shows hot words in the title bar (message 5). The tip and
 * empty-list views are switched by updateEmptyState from the adapter's item count, and hiding the
 * tips layout can bring up the login dot.
 */
package com.valbetec.westudy.main.ui.page;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.kingroot.common.thread.ThreadUtils;
import com.kingroot.common.uilib.template.PageTemplate;
import com.kingroot.common.utils.app.ToastUtil;
import com.valbetec.collectlib.baseui.BaseActivityPage;
import com.valbetec.collectlib.baseui.VerticalSwipeRefreshLayout;
import com.valbetec.collectlib.network.report.StatHelper;
import com.valbetec.collectlib.settings.LikeManager;
import com.valbetec.mz.R;
import com.valbetec.sdkcollect.router.MainRouter;
import com.valbetec.sdkcollect.studyengine.export.HtmlExporter;
import com.valbetec.sdkcollect.studyengine.storage.DataItem;
import com.valbetec.sdkcollect.studyengine.storage.StorageManager;
import com.valbetec.sdkcollect.studyengine.utils.HotWordsInfo;
import com.valbetec.sdkcollect.studyengine.utils.PrefsStore;
import com.valbetec.westudy.collect.ArticleOperator;
import com.valbetec.westudy.collect.CollectManager;
import com.valbetec.westudy.collect.IconLoader;
import com.valbetec.westudy.main.entrance.clipboard.ClipboardHelper;
import com.valbetec.westudy.main.ui.adapter.MainAdapter;
import com.valbetec.westudy.main.ui.adapter.MyLinearLayoutManager;
import com.valbetec.westudy.main.ui.cloud.CloudIconCache;
import com.valbetec.westudy.main.ui.template.MainTitleTemplate;
import com.valbetec.westudy.network.update.UpdateConfig;
import com.valbetec.westudy.network.update.ui.UpdateDialogManager;
import com.valbetec.westudy.wxapi.AccountManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MainPage extends BaseActivityPage implements SwipeRefreshLayout.OnRefreshListener {
    MainTitleTemplate titleTemplate;
    /**
     * Replaced as a whole on reload, so the adapter only sees a new list after setItems is called
     * with it.
     */
    List<DataItem> articles = new ArrayList();
    MainAdapter adapter;
    private VerticalSwipeRefreshLayout refreshLayout;
    /**
     * Filled by onRefresh and emptied by flushPendingArticles once its items have reached the
     * adapter.
     */
    private List<DataItem> pendingArticles = new ArrayList<DataItem>();
    private boolean receiverRegistered = false;
    /**
     * onRefresh only queues unread items when more than 30 s have passed since this time.
     */
    long lastRefreshTime;
    /**
     * Written by refreshUserIcon and compared with previousUserId in onActivityResult.
     */
    volatile String userId;
    private RecyclerView articleList;
    RelativeLayout tipsLayout;
    /**
     * Whether the login notice dot should show. It is set in createTemplate and showLoginDot, and
     * refreshUserIcon hides the dot when a user id exists.
     */
    boolean loginDotVisible = true;
    private boolean typesetReported = false;
    TextView typesetText;
    private boolean hasResumed = false;
    private final BroadcastReceiver broadcastReceiver = new ClipboardReceiver(this);
    private boolean isLoggedIn = AccountManager.getInstance().isLoggedIn();
    /**
     * Read once at construction. onActivityResult compares it with userId to detect an account change.
     */
    private String previousUserId = AccountManager.getInstance().getUserId();
    private TextView emptyListText;
    /**
     * Time of the last back press that showed the exit toast, used for the two-second double-press
     * window.
     */
    private long lastBackPressTime;

    public MainPage(Context context) {
        super(context);
        // Loaded before any view exists. initList hands this list to the adapter.
        articles = CollectManager.getInstance().loadItemsForUser();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered on create and unregistered on destroy, so the list also hears new articles
        // while another screen is on top.
        if (!receiverRegistered) {
            try {
                String[] actions = {"com.valbetec.westudy.CLIPBOARD_YES", "com.valbetec.westudy.CLIPBOARD_CANCEL",
                        "com.valbetec.westudy.EXCHANGE_DONE"};
                MainRouter.registerReceiver(getContext(), broadcastReceiver, actions);
                receiverRegistered = true;
            } catch (Throwable ignored) {
            }
        }

        // Message 4 triggers startSync ten seconds after creation.
        getHandler().sendEmptyMessageDelayed(4, 10000L);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears the static pending request held by IconLoader when this page stops.
        IconLoader.pendingRequest = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiverRegistered) {
            try {
                MainRouter.unregisterReceiver(getContext(), broadcastReceiver);
                receiverRegistered = false;
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshUserIcon();
        // When the reload flag is set, this resume only clears the clipboard and resets the flag.
        // It returns before the list reload and before hasResumed is set.
        if (LikeManager.getInstance().needsReload()) {
            ClipboardHelper.getInstance().clearClipboard();
            LikeManager.getInstance().setNeedsReload(false);
            return;
        }
        // The first resume is skipped because initViews builds the list. Later resumes reload
        // the articles from storage.
        if (hasResumed) {
            updateTypesetText(false);
            // The update dialog is shown only when the clipboard check returns false, updates are
            // enabled and the update type is 2.
            if (!ClipboardHelper.getInstance().checkClipboard(getContext())) {
                if (UpdateConfig.isUpdateEnabled()) {
                    if (UpdateConfig.getUpdateType() == 2) {
                        UpdateDialogManager.getInstance().show(getContext());
                    }
                }
            }
            reloadArticles();
            adapter.setItems(articles);
            updateEmptyState(false);
        }
        hasResumed = true;
    }

    @Override
    protected View createContentView() {
        return getLayoutInflater().inflate(R.layout.activity_main, null);
    }

    @Override
    public PageTemplate createTemplate() {
        titleTemplate = new MainTitleTemplate(getContext(), getString(2131361809L));

        titleTemplate.setSearchListener(new MainPageClickListener(this));
        // The dot starts visible only for a logged-in user who still has a login notice pending.
        loginDotVisible = (AccountManager.getInstance().isLoggedIn()) && AccountManager.getInstance().isLoginNoticePending();
        return titleTemplate;
    }

    private void loadHotWords() {
        new HotWordsLoadTask(this).startThread();
    }

    /**
     * Sets userId, which onActivityResult then compares against previousUserId.
     */
    private synchronized void refreshUserIcon() {
        // Before initViews has built the title bar, this returns early and leaves userId
        // unchanged.
        if (titleTemplate == null || titleTemplate.getRightIcon2() == null) {
            return;
        }
        userId = AccountManager.getInstance().getUserId();
        if (!TextUtils.isEmpty(userId)) {
            titleTemplate.setRightIconUrl(AccountManager.getInstance().getAvatarUrl());
            if (loginDotVisible) {
                titleTemplate.setLoginNoticeVisibility(View.INVISIBLE);
            }
        } else {
            // With no user id, the user info is loaded from storage and handed to
            // UserInfoCallback.
            StorageManager.getInstance().loadUserInfo(new UserInfoCallback(this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        refreshUserIcon();

        // TextUtils.equals treats two nulls as equal. For example, previousUserId "a" and a userId
        // of "" after a logout differ, so the list is reloaded for the new account.
        if (!TextUtils.equals(previousUserId, userId)) {
            articles = CollectManager.getInstance().loadItemsForUser();
            adapter.setItems(articles);
            updateEmptyState(false);
            previousUserId = userId;
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // initList creates the adapter that onResume and onActivityResult later use.
        applyStatusBarView(titleTemplate.getTitleBar());
        initList();
        refreshUserIcon();
        loadHotWords();
    }

    @Override
    public void onRefresh() {
        // Throttled to one load every 30 s. Message 0 is still sent two seconds later in every
        // case, so the spinner always stops.
        if (System.currentTimeMillis() - this.lastRefreshTime > 30000L) {
            List<DataItem> unreadArticles = CollectManager.getInstance().loadUnreadItems();
            for (DataItem unreadArticle : unreadArticles) {
                // Only items with mNewArticle == 1 are queued for the list, oldest first, since
                // addNewItems puts each on top.
                if (unreadArticle.mNewArticle == 1) {
                    // Example: unread items A then B, both flagged 1, end up as [B, A] in the
                    // queue.
                    pendingArticles.add(0, unreadArticle);
                }
            }
        }
        getHandler().sendEmptyMessageDelayed(0, 2000L);
    }

    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                // Message 0 comes from onRefresh: it flushes the queue and then ends the refresh
                // animation.
                flushPendingArticles();
                refreshLayout.setRefreshing(false);
                break;

            case 1:
            case 2:
                // Messages 1 and 2 flush the queue without touching the refresh spinner.
                flushPendingArticles();
                break;

            case 5:
                // The unchecked cast assumes the sender put a List<HotWordsInfo> in obj.
                List<HotWordsInfo> hotwords = (List<HotWordsInfo>) msg.obj;
                showHotWords(hotwords);
                break;

            case 4:
                startSync();
                break;

            default:
                break;
        }
    }

    /**
     * Choice of tips: a new item hides both. An adapter count of exactly 1 shows the tips layout
     * if the empty tip is enabled, or else shows the empty text when articles has one entry. Any
     * other count hides both. With no adapter yet, nothing changes.
     */
    void updateEmptyState(boolean newItemAdded) {
        if (newItemAdded) {
            updateTipViews(false, false);
        } else if (adapter != null) {
            if (adapter.getItemCount() == 1) {
                if (LikeManager.getInstance().isEmptyTipEnabled()) {
                    updateTipViews(false, true);
                } else {
                    updateTipViews(articles.size() == 1, false);
                }
            } else if (adapter.getItemCount() > 1) {
                updateTipViews(false, false);
            } else {
                updateTipViews(false, false);
            }
        }
    }

    private void showHotWords(List<HotWordsInfo> hotWordsInfoList) {
        String sourceUrl = null;

        // The search text is set from each type-0 entry up to and including the first one with a
        // non-empty mOther, which ends the loop. The text of the last such entry therefore wins.
        for (HotWordsInfo hotWordsInfo : hotWordsInfoList) {
            if (hotWordsInfo.mType == 0) {
                if ((hotWordsInfo.mWord != null) && !hotWordsInfo.mWord.isEmpty()) {
                    titleTemplate.setSearchText(hotWordsInfo.mWord);
                }
                if ((hotWordsInfo.mOther != null) && !hotWordsInfo.mOther.isEmpty()) {
                    sourceUrl = hotWordsInfo.mOther;
                    break;
                }
            }
        }
        // The search icon is only changed when some type-0 entry carried a URL.
        if (null != sourceUrl) {
            titleTemplate.setSearchIconUrl(sourceUrl);
        }
    }

    private void startSync() {
        new MainPageSyncTask(this).startThread();
    }

    private void initList() {
        if (!articles.isEmpty()) {
            // The background cache task only runs when there are articles to work on.
            ThreadUtils.runInBackground(new MainPageCacheTask(this));
        }
        emptyListText = (TextView) getContentView().findViewById(R.id.empty_list_text_toast);
        tipsLayout = (RelativeLayout) getContentView().findViewById(R.id.main_tips);
        typesetText = (TextView) getContentView().findViewById(R.id.typeset_text);

        articleList = ((RecyclerView) getContentView().findViewById(R.id.all_article_list_view));
        articleList.setVisibility(View.VISIBLE);
        final MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(getContext());
        // On a cold cache this may call CloudListManager on the calling thread.
        final Map<String, String> sourceMap = CloudIconCache.buildSourceMap();
        articleList.setLayoutManager(layoutManager);
        adapter = new MainAdapter(getContext(), layoutManager, sourceMap);
        adapter.setItems(articles);
        articleList.setAdapter(adapter);
        articleList.setItemAnimator(new DefaultItemAnimator());
        refreshLayout = (VerticalSwipeRefreshLayout) getContentView().findViewById(R.id.id_swipe_refresh);
        refreshLayout.setOnRefreshListener(this);
        // Hands the list view to the refresh layout, which takes it as its view group.
        refreshLayout.setViewGroup(articleList);
        ((Button) getContentView().findViewById(R.id.miss_btn)).setOnClickListener(new SearchButtonClickListener(this));
        updateEmptyState(false);
    }

    final void showLoginDot() {
        // Applies only when logged out. The pending flag is set first and then read back to decide
        // the dot's visibility.
        if (!AccountManager.getInstance().isLoggedIn()) {
            AccountManager.getInstance().setLoginNoticePending(true);
            loginDotVisible = AccountManager.getInstance().isLoginNoticePending();
            titleTemplate.setLoginNoticeVisibility(loginDotVisible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    protected boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Two presses within two seconds exit. For example, a press at 0 ms shows the toast,
            // and a press at 1500 ms finishes the activity and ends the process. A press at 2500
            // ms would show the toast again instead.
            if (System.currentTimeMillis() - lastBackPressTime > 2000L) {
                ToastUtil.show(getResources().getString(R.string.back_again_to_exit), Toast.LENGTH_SHORT);
                lastBackPressTime = System.currentTimeMillis();
            } else {
                getActivity().finish();
                System.exit(0);
            }
            handled = true;

        } else {
            handled = super.onKeyDown(keyCode, event);
        }

        return handled;
    }

    private void reloadArticles() {
        // Only replaces the list and does not touch the adapter, so the caller must call setItems
        // afterwards, as onResume does.
        articles = CollectManager.getInstance().loadItemsForUser();
        updateEmptyState(false);
    }

    private void flushPendingArticles() {
        // The queue is cleared only after the adapter, the exporter and the read marker have all
        // been given it.
        if (pendingArticles != null && !pendingArticles.isEmpty()) {
            adapter.addNewItems(pendingArticles);
            updateEmptyState(true);
            HtmlExporter.getInstance().exportAll(pendingArticles);
            ArticleOperator.getInstance().markNewArticlesRead(pendingArticles);
            pendingArticles.clear();
        }
    }

    /**
     * Each view is only touched when its visibility must change. Hiding a visible tips layout also
     * calls showLoginDot.
     */
    private void updateTipViews(boolean isShowEmptyListTips, boolean isShowTips) {
        if (isShowEmptyListTips) {
            if (emptyListText != null && emptyListText.getVisibility() != View.VISIBLE) {
                emptyListText.setVisibility(View.VISIBLE);
            }
        } else {
            if (emptyListText != null && emptyListText.getVisibility() == View.VISIBLE) {
                emptyListText.setVisibility(View.GONE);
            }
        }

        if (isShowTips) {
            if (tipsLayout != null && tipsLayout.getVisibility() != View.VISIBLE) {
                tipsLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (tipsLayout != null && tipsLayout.getVisibility() == View.VISIBLE) {
                tipsLayout.setVisibility(View.GONE);
                showLoginDot();
            }
        }
    }

    void updateTypesetText(boolean forceUpdate) {
        List<String> typeset = LikeManager.getInstance().getItems();
        // A forced update with an empty list still shows the text, with a count of 1.
        if (forceUpdate && typeset.size() == 0) {
            updateTipViews(false, false);
            typesetText.setVisibility(View.VISIBLE);
            typesetText.setText(Html.fromHtml(String.format(getResources().getString(R.string.url_is_typeset), String.valueOf(1))));
            return;
        }

        // The text is hidden when the list is empty or PrefsStore holds no values.
        if (null == typeset || typeset.isEmpty() || (typeset.size() <= 0) || PrefsStore.getInstance().getAllValues().size() <= 0) {
            typesetText.setVisibility(View.GONE);
        } else {
            updateTipViews(false, false);
            typesetText.setVisibility(View.VISIBLE);
            typesetText.setText(Html.fromHtml(String.format(getResources().getString(R.string.url_is_typeset), String.valueOf(typeset.size()))));
            // reported once per page instance
            if (!typesetReported) {
                String hosts = "";
                for (String s : typeset) {
                    // Example: ["a.com", "b.com"] gives "a.com,b.com," with a trailing comma.
                    hosts = hosts + s + ",";
                }
                StatHelper.reportAsync(393061, new String[]{hosts});
                typesetReported = true;
            }
        }
    }

    void addArticle(DataItem data) {
        if (null != data) {
            // Clearing the flag stops the next onResume from taking its early-return path.
            LikeManager.getInstance().setNeedsReload(false);
            final List<DataItem> tmpArticles = new ArrayList<DataItem>();
            tmpArticles.add(data);
            // The list update is posted one second later, while export and read marking happen
            // right away on the same single-item list.
            ThreadUtils.postDelayed(new MainPageUpdateTask(this, tmpArticles), 1000L);
            HtmlExporter.getInstance().exportAll(tmpArticles);
            ArticleOperator.getInstance().markNewArticlesRead(tmpArticles);
        }
    }
}
