/*
 * Search page that switches between a hot-word catalog, a loading bar, an empty tip and a result
 * list. startSearch launches SearchingLoadTask on its own thread. searchLocal queries the local
 * store, searchRemote sends a network request, and the outcomes come back as handler messages
 * whose what code decides how the adapter and visible state change. Results for a keyword other
 * than the adapter's current one are dropped. The searching flag is reset after each handled
 * message that does not return early, and it keeps startSearch from overlapping loads. Hot words
 * from SearchingHotWordsTask fill the catalog, the search hint and the catalog title.
 */
package com.valbetec.westudy.main.ui.page;

import MNewsInfo.CSSearchNewsList;
import MNewsInfo.NewsListResp;
import MNewsInfo.SCSearchNewsList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.RemoteException;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.kingroot.common.uilib.template.PageTemplate;
import com.kingroot.common.utils.app.AppContext;
import com.kingroot.common.utils.app.ToastUtil;
import com.valbetec.collectlib.baseui.BaseActivityPage;
import com.valbetec.collectlib.network.report.StatHelper;
import com.valbetec.collectlib.network.sync.SyncService;
import com.valbetec.mz.R;
import com.valbetec.sdkcollect.studyengine.storage.StorageManager;
import com.valbetec.sdkcollect.studyengine.storage.model.SelectQuery;
import com.valbetec.sdkcollect.studyengine.utils.HotWordsInfo;
import com.valbetec.westudy.main.model.SearchItem;
import com.valbetec.westudy.main.model.SearchResult;
import com.valbetec.westudy.main.ui.adapter.SearchingAdapter;
import com.valbetec.westudy.network.remote.service.NetworkService;
import com.valbetec.westudy.wxapi.AccountManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchingPage extends BaseActivityPage {

    private SearchingTemplate template ;
    private TextView catalogTitle;
    SearchingAdapter adapter;
    private RecyclerView searchList;
    private RecyclerView catalogList;
    private CatalogAdapter catalogAdapter;
    private ProgressBar loadingBar;
    private LinearLayout catalogLayout;
    private TextView emptyTip;

    /**
     * Set by startSearch and cleared at the end of handleMessage; while true, further startSearch
     * calls are ignored.
     */
    private boolean searching;

    public SearchingPage(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public PageTemplate createTemplate() {
        template = new SearchingTemplate(this, getContext(), getString(2131361963L));
        return template;
    }

    @Override
    protected View createContentView() {
        return getLayoutInflater().inflate(R.layout.activity_searching, null);
    }
    @Override
    protected void initViews() {
        super.initViews();
        applyStatusBarView(template.getTitleBarLayout());


        View contentView = getContentView();
        catalogTitle = (TextView) contentView.findViewById(R.id.catalog_title);
        loadingBar = (ProgressBar) contentView.findViewById(R.id.loading);
        emptyTip = (TextView) contentView.findViewById(R.id.empty_tip);
        catalogLayout = (LinearLayout) contentView.findViewById(R.id.catalog_layout);
        catalogList = (RecyclerView) contentView.findViewById(R.id.catalog);
        searchList = (RecyclerView) contentView.findViewById(R.id.rv_searching_page);


        adapter = new SearchingAdapter(getContext());
        searchList.setLayoutManager(new LinearLayoutManager(getContext()));
        searchList.setAdapter(adapter);

        // Catalog entries are laid out as a three-column grid.
        catalogList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        catalogAdapter = new CatalogAdapter(getContext());
        catalogList.setAdapter(catalogAdapter);

        // setupListeners needs searchList and catalogAdapter, so it must stay after their setup.
        setupListeners();



    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adapter.release();
        adapter = null;
        searchList = null;

        catalogAdapter.clear();
        catalogAdapter = null;
        catalogList = null;

        template = null;
        context = null;
    }


    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch(msg.what) {
            // Code 0 goes back to the catalog and clears the keyword and results.
            case 0: {
                showState(STATE_CATALOG);
                adapter.setKeyword("");
                adapter.setResults(new ArrayList());
            }
            break;

            case 1: {
                SearchResult rs = (SearchResult) msg.obj;
                if (rs == null) {
                    return;
                }
                // The keyword is set first so later code 2, 3 and 5 messages are compared against
                // it.
                adapter.setKeyword(rs.keyword);
                List<SearchItem> results = rs.items;
                // With null items, everything is hidden only if the local load also failed;
                // otherwise visibility is left unchanged.
                if (results == null) {
                    results = new ArrayList();
                    boolean loadLocalSuccess = rs.loadLocalSuccess;
                    if (loadLocalSuccess == false) {
                        showState(STATE_IDLE);
                    }
                } else {
                    showState(STATE_LIST);
                }
                adapter.setResults(results);
                break;
            }

            case 2: {
                SearchResult rs = (SearchResult) msg.obj;
                if (rs == null) {
                    return;
                }
                List<SearchItem> results = rs.items;
                String word = adapter.getKeyword();
                // Late results for an older keyword are dropped here.
                if (TextUtils.equals(word, rs.keyword)) {
                    // && binds tighter than ||, so the list shows when new results are non-empty
                    // or the adapter already has rows; e.g. an empty next page after 10 rows still
                    // shows the list.
                    if (results != null && !results.isEmpty() || adapter.getItemCount() != 0) {
                        showState(STATE_LIST);
                    } else {
                        showState(STATE_EMPTY_TIP);
                    }
                    adapter.appendResults(results, rs.keyword, rs.source);
                }
                break;
            }

            case 3: {
                String keyword = (String) msg.obj;
                if (keyword == null) {
                    return;
                }
                // Code 3 means no more results: paging stops, and the toast differs for zero rows
                // versus some rows.
                if (TextUtils.equals(keyword, adapter.getKeyword())) {
                    adapter.setHasMore(false);
                    int cnt = adapter.getItemCount();
                    if (cnt == 0) {
                        showState(STATE_EMPTY_TIP);
                        ToastUtil.show(
                                AppContext.get().getString(R.string.search_empty_toast)
                        );
                    } else {
                        showState(STATE_LIST);
                        ToastUtil.show(
                                AppContext.get().getString(R.string.no_more)
                        );
                    }
                }
                break;
            }

            case 4: {
                // Code 4 stores the paging cursor that searchRemote later sends as lastReqContext.
                adapter.setCursor((String) msg.obj);
                break;
            }

            case 5: {
                String keyword = (String) msg.obj;
                if (keyword == null) {
                    return;
                }
                // Code 5 reports a failed request (also posted by searchRemote on
                // RemoteException): paging stops and an error toast appears.
                if (TextUtils.equals(keyword, adapter.getKeyword())) {
                    adapter.setHasMore(false);
                    int cnt = adapter.getItemCount();
                    if (cnt == 0) {
                        showState(STATE_EMPTY_TIP);
                    } else {
                        showState(STATE_LIST);
                    }
                    ToastUtil.show(AppContext.get().getString(R.string.error));
                }
                break;
            }

            case 6: {
                // Code 6 continues the search with the adapter's current keyword.
                startSearch(adapter.getKeyword());
                break;
            }

            case 7: {
                String keyword = (String) msg.obj;
                // Code 7 shows loading and puts the keyword into the search box; a null keyword
                // returns early.
                if (keyword != null) {
                    showState(STATE_LOADING);
                    template.setInitialText(keyword);
                    // 统计
                    StatHelper.reportAsync(393079, new String[]{keyword});
                } else {
                    return;
                }
                break;
            }

            case 8: {
                // Code 8 carries the hot words; a null list makes updateCatalog use the default
                // entries.
                updateCatalog((List<HotWordsInfo>) msg.obj);
                break;
            }

            default:
                break;
        }
        // The early returns above skip this line, so searching stays true after them.
        searching = false;
    }

    private void setupListeners() {
        searchList.addOnScrollListener(new SearchingScrollListener(this));

        catalogAdapter.setClickListener(new SearchingHotWordClickListener(this));
        new SearchingHotWordsTask(this).startThread();
    }






    /**
     * Reads the "url" and "cflag" extras; a non-empty url updates that result's collected state in
     * the adapter, and any exception is ignored.
     */
    public void handleIntent(Intent intent) {
        if (intent != null) {
            try {
                String url = intent.getStringExtra("url");
                boolean cflag = intent.getBooleanExtra("cflag", false);
                if (url != null && !url.isEmpty()) {
                    adapter.updateCollectState(url, cflag);
                }
            } catch (Exception e) {}
        }
    }

    private void updateCatalog(List<HotWordsInfo> words) {
        List<String> cataItems = new ArrayList<String>();
        // Without hot words, the six fixed catalog entries are used.
        if (words == null) {
            // 默认分类
            cataItems.add(AppContext.get().getString(R.string.catalog_c0));
            cataItems.add(AppContext.get().getString(R.string.catalog_c1));
            cataItems.add(AppContext.get().getString(R.string.catalog_c2));
            cataItems.add(AppContext.get().getString(R.string.catalog_c3));
            cataItems.add(AppContext.get().getString(R.string.catalog_c4));
            cataItems.add(AppContext.get().getString(R.string.catalog_c5));

        } else {
            // 热词分类
            Collections.sort(words);
            for (HotWordsInfo word : words) {
                // Type 1 sets the hint, type 2 adds catalog entries up to nine, and type 3 sets
                // the catalog title; other types are skipped. After sorting, the earliest type-2
                // words take the slots, while for types 1 and 3 the last one wins.
                switch (word.mType) {
                    case 1:
                        template.setHint(word.mWord);
                        break;
                    case 2:
                        if (cataItems.size() < 9) {
                            cataItems.add(word.mWord);
                        }
                        break;
                    case 3:
                        catalogTitle.setText(word.mWord);
                        break;
                }
            }
        }
        catalogAdapter.setItems(cataItems);
        catalogAdapter.notifyDataSetChanged();
    }


    // 启动搜索
    void startSearch(String keyWords) {
        if (!searching) {
            searching = true;
            // hasMore is reset to true before each load attempt.
            adapter.setHasMore(true);
            // At 200 or more rows no load starts; a code 3 message posted after 5000 ms ends
            // paging instead.
            if (adapter.getItemCount() >= 200) {
                // 结果已达上限，延迟提示没有更多
                Message msg = getHandler().obtainMessage(3, keyWords);
                getHandler().sendMessageDelayed(msg, 5000);
            } else {
                // 启动搜索
                new SearchingLoadTask(this, keyWords).startThread();
            }
        }
    }

    /**
     * 向服务器请求搜索结果
     */
    void searchRemote(String keyWords) {
        try {
            CSSearchNewsList req = new CSSearchNewsList();
            req.keyWords = keyWords;
            // Sending the adapter's cursor makes each request continue after the last page
            // received.
            req.lastReqContext = adapter.getCursor();
            NewsListResp listResp = new NewsListResp();
            SCSearchNewsList resp = new SCSearchNewsList();
            resp.listResp = listResp;

            Bundle reqBundle = new Bundle();
            reqBundle.putSerializable("key_cs_softusage_report", req);
            Bundle respBundle = new Bundle();
            respBundle.putSerializable("key_sc_softusage_report", resp);

            NetworkService ns = (NetworkService) SyncService.getInstance().getService();
            // RemoteSearchCallback receives the handler and keyword for this request.
            ns.sendRequest(3155, "key_cs_softusage_report",
                    "key_sc_softusage_report", reqBundle, respBundle,
                    new RemoteSearchCallback(getHandler(), keyWords));
        } catch (RemoteException e) {
            // A RemoteException becomes a code 5 message, handled like any other failed search.
            getHandler().obtainMessage(5, keyWords).sendToTarget();
        }
    }

    /**
     * Each state but idle shows exactly one of the four views; idle hides all of them.
     */
    private static final int STATE_LOADING = 0;
    private static final int STATE_EMPTY_TIP = 1;
    private static final int STATE_CATALOG = 2;
    private static final int STATE_LIST = 3;
    private static final int STATE_IDLE = 4;

    private void showState(int state) {
        switch (state) {
            case STATE_LOADING:
                setViewVisibility(true, false, false, false);
                break;
            case STATE_EMPTY_TIP:
                setViewVisibility(false, true, false, false);
                break;
            case STATE_CATALOG:
                setViewVisibility(false, false, true, false);
                break;
            case STATE_LIST:
                setViewVisibility(false, false, false, true);
                break;
            case STATE_IDLE:
                setViewVisibility(false, false, false, false);
                break;
        }
    }

    /**
     * 控制搜索结果的显示
     * 参数代表各组件是否可见
     */
    private void setViewVisibility(boolean loading, boolean emptyTip, boolean catalog, boolean list) {
        // A view is touched only when its visibility differs, and null views are skipped.
        if (loading) {
            if (loadingBar != null && loadingBar.getVisibility() != View.VISIBLE) {
                loadingBar.setVisibility(View.VISIBLE);
            }
        } else {
            if (loadingBar != null && loadingBar.getVisibility() != View.GONE) {
                loadingBar.setVisibility(View.GONE);
            }
        }

        if (emptyTip) {
            if (this.emptyTip != null && this.emptyTip.getVisibility() != View.VISIBLE) {
                this.emptyTip.setVisibility(View.VISIBLE);
            }
        } else {
            if (this.emptyTip != null && this.emptyTip.getVisibility() != View.GONE) {
                this.emptyTip.setVisibility(View.GONE);
            }
        }

        if (catalog) {
            if (catalogLayout != null && catalogLayout.getVisibility() != View.VISIBLE) {
                catalogLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (catalogLayout != null && catalogLayout.getVisibility() != View.GONE) {
                catalogLayout.setVisibility(View.GONE);
            }
        }

        if (list) {
            if (searchList != null && searchList.getVisibility() != View.VISIBLE) {
                searchList.setVisibility(View.VISIBLE);
            }
        } else {
            if (searchList != null && searchList.getVisibility() != View.GONE) {
                searchList.setVisibility(View.GONE);
            }
        }
    }

    // 本地搜索，isReset 是否重置搜索框
    void searchLocal(final String keyWords, final boolean isReset, final boolean withRemote) {
        // The loading bar is shown before the query starts.
        showState(STATE_LOADING);

        if (isReset) {
            resetSearchBox();
        }

        // 转义单引号，避免关键字破坏 SQL 语句
        String safeKeyWords = keyWords != null ? keyWords.replace("'", "''") : null;
        String acc = AccountManager.getInstance().getUserId();
        // Rows must carry the current user id in s15 and contain the keyword as a substring of s2,
        // s4 or s3; e.g. it's becomes '%it''s%'.
        SelectQuery query = new SelectQuery(
                null,
                /*where*/ "s15 ='" + acc + "' and (" +
                "s2 like '%"+safeKeyWords+"%' or " +
                "s4 like '%"+safeKeyWords+"%' or " +
                "s3 like '%"+safeKeyWords+"%')",
                null,
                null,
                null,
                null);

        // The callback gets the unescaped keyword and the withRemote flag.
        StorageManager.getInstance().queryItemList(query,
                new LocalSearchCallback(this, keyWords, withRemote));

    }

    private void resetSearchBox() {
        // Resetting currently only hides the keyboard.
        template.hideKeyboard();
    }
}
