/*
 * Page lifecycle client for the X5 web view held by WebViewWrapper. When a page finishes, it
 * re-enables JavaScript and injects the parse and common scripts, plus an append script when long
 * pictures are off and the item is not codec 2. Http links stay inside the view, some other links
 * go to an external app, and the rest are swallowed. Load errors hide the view and show a network
 * toast. They are reported unless LikeManager already holds that error code and page URL.
 */
package com.valbetec.westudy.main.ui.webview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.kingroot.common.utils.app.AppContext;
import com.kingroot.common.utils.app.ToastUtil;
import com.valbetec.collectlib.settings.LikeManager;
import com.valbetec.collectlib.network.report.StatHelper;
import com.valbetec.mz.R;
import com.valbetec.sdkcollect.studyengine.utils.HtmlParseUtils;
import com.valbetec.westudy.main.ui.webview.pichelper.LongPicSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

class PageWebViewClient extends WebViewClient {
    final WebViewWrapper host;

    public PageWebViewClient(WebViewWrapper host) {
        this.host = host;
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
    }

    @Override
    public void onLoadResource(WebView webView, String url) {
        super.onLoadResource(webView, url);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        webView.getSettings().setJavaScriptEnabled(true);
        ScriptLoader.getInstance().inject(webView, this.host.parseRule, this.host.isCodec3);
        super.onPageFinished(webView, url);
        PageScriptInjector injector = PageScriptInjector.getInstance();
        injector.injectCommonScript(webView);
        // The append script is skipped when the long-picture switch is on or the item's codec is
        // 2.
        if (!LongPicSettings.getInstance().isLongPicEnabled() && this.host.dataItem.mIsCodec != 2) {
            injector.injectAppendScript(webView);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // Links that HtmlParseUtils accepts load in this same view. Returning true stops the web
        // view's default handling.
        if (HtmlParseUtils.isHttpUrl(url)) {
            webView.loadUrl(url);
            return true;
        } else if (webView.getX5WebViewExtension() == null && this.host.dataItem.mHasVideo != 0) {
            try {
                this.host.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                return true;
            } catch (Exception e) {
                return false;
            }
        } else {
            // Any other non-http URL is consumed and ignored.
            return true;
        }
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        if (this.host.x5WebView != null) {
            this.host.x5WebView.setVisibility(View.INVISIBLE);
        }
        ToastUtil.show(AppContext.get().getString(R.string.check_ur_network), Toast.LENGTH_LONG);
        // The dedupe key uses dataItem.mUrl rather than failingUrl, so the key is the item's URL
        // even when the failing URL differs.
        if (!LikeManager.getInstance().hasReportedError(errorCode, this.host.dataItem.mUrl)) {
            StatHelper.reportAsync(393041, new String[]{String.valueOf(errorCode), description, failingUrl, this.host.dataItem.mUrl}, new ErrorReportCallback(this, errorCode));
        }
    }
}
