/*
 * Activity page that shows a news article in a web view. initViews reads the NewsDetail and a flag
 * from the launching intent, wires the collect button and configures the web view with its client,
 * chrome client and download listener. It then loads the article URL. The helper classes in this
 * package read the package-private container, progressBar and newsDetail fields. handleMessage
 * hides the progress bar on message 0. The back key walks the web view's history before falling
 * back to default handling.
 */
package com.valbetec.westudy.main.ui.page;

import MNewsInfo.NewsDetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.kingroot.common.utils.system.DeviceInfo;
import com.valbetec.collectlib.baseui.BaseActivityPage;
import com.valbetec.mz.R;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * 新闻浏览界面
 */
public class NewsBrowsePage extends BaseActivityPage {

    /**
     * Holds the collect button; it is hidden when the intent's flag is true, and again after
     * collecting.
     */
    FrameLayout container;
    private Button missButton;
    ProgressBar progressBar;
    /**
     * Deserialized from the intent's "item" extra; its url, title, source, category and picture
     * URLs feed loading, collecting and reporting.
     */
    NewsDetail newsDetail;
    private WebView webView;

    public NewsBrowsePage(Context context) {
        super(context);
    }

    @Override
    protected View createContentView() {
        return getLayoutInflater().inflate(R.layout.activity_browse, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initViews() {
        super.initViews();
        applyStatusBarColor(Color.WHITE);
        Intent intent = getActivity().getIntent();
        // Without an intent nothing is looked up or loaded, so the view fields stay null.
        if (intent != null) {
            newsDetail = (NewsDetail) intent.getSerializableExtra("item");
            boolean flag = intent.getBooleanExtra("flag", false);
            View contentView = getContentView();
            progressBar = (ProgressBar) contentView.findViewById(R.id.progressBar);
            container = (FrameLayout) contentView.findViewById(R.id.layout);
            missButton = (Button) contentView.findViewById(R.id.miss_btn);
            webView = (WebView) contentView.findViewById(R.id.webView);
            try {
                // The method is looked up by reflection, and any Throwable, such as
                // NoSuchMethodException, is ignored so that page setup continues.
                if (11 <= DeviceInfo.getSdkInt()) {
                    // 移除系统注入的 searchBoxJavaBridge_ 接口
                    webView.getClass().getDeclaredMethod("removeJavascriptInterface", String.class).invoke(webView, "searchBoxJavaBridge_");
                }
            } catch (
                    Throwable e
                    ) { /*NOOP*/ }

            if (flag) {
                container.setVisibility(View.GONE);
            }
            missButton.setOnClickListener(new CollectButtonClickListener(this));

            WebSettings webSettings = webView.getSettings();
            // 加载web
            String url = newsDetail.url;
            // Network images start blocked; FeedbackWebViewClient unblocks them on each resource
            // load and again when the page finishes.
            if (!TextUtils.isEmpty(url) && webView != null) {
                webSettings.setDomStorageEnabled(true);
                webSettings.setJavaScriptEnabled(true);
                webSettings.setBlockNetworkImage(true);
                // The BaseActivityPage constructor of FeedbackWebViewClient marks this page for
                // script injection after each page finishes.
                webView.setWebViewClient(new FeedbackWebViewClient(this));
                webView.setWebChromeClient(new NewsBrowseChromeClient(this));
                webView.setDownloadListener(new WebDownloadListener(this));
                webView.loadUrl(url);
            }
        }
    }

    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                progressBar.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;
        // Back only navigates inside the web view when it has history; otherwise the base page
        // handles the key.
        if (this.webView != null && keyCode == KeyEvent.KEYCODE_BACK && this.webView.canGoBack()) {
            this.webView.goBack();
            ret = true;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

}
