/*
 * Handles page events for the native WebView. When a page finishes, it injects the rule script,
 * the common script and, under two conditions, an extra script, then starts a thread that injects
 * the JS-API. It also decides which navigations stay inside the view. On a load error it hides the
 * view, shows a network toast and reports the error unless LikeManager records it as already
 * reported for that code and URL.
 */
package com.valbetec.westudy.main.ui.webview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.kingroot.common.utils.app.AppContext;
import com.kingroot.common.utils.app.ToastUtil;
import com.valbetec.collectlib.settings.LikeManager;
import com.valbetec.collectlib.network.report.StatHelper;
import com.valbetec.sdkcollect.studyengine.utils.HtmlParseUtils;
import com.valbetec.westudy.main.ui.webview.pichelper.LongPicSettings;
import com.valbetec.mz.R;

/**
 * @ClassName: ViewClient
 * @Description: 页面后台控制等
 */
class ViewClient extends WebViewClient {
    final WebViewWrapper owner;

    public ViewClient(WebViewWrapper owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onPageStarted(WebView webview, String url, Bitmap favicon) {
        // JavaScript is switched on at both start and finish, since the scripts injected on finish
        // need it.
        webview.getSettings().setJavaScriptEnabled(true);
        super.onPageStarted(webview, url, favicon);
    }

    @Override
    public void onLoadResource(WebView webView, String url) {
        super.onLoadResource(webView, url);
    }

    @Override
    public void onPageFinished(WebView webview, String url) {
        webview.getSettings().setJavaScriptEnabled(true);
        super.onPageFinished(webview, url);

        // 注入js脚本
        ScriptLoader.getInstance().inject(webview, owner.parseRule, owner.isCodec3);
        // The rule script goes in first with parseRule, which is null until RulesCallback sets it,
        // followed by the common script.
        PageScriptInjector injector = PageScriptInjector.getInstance();
        injector.injectCommonScript(webview);

        // 如果不是长图，就注入额外脚本
        if (!LongPicSettings.getInstance().isLongPicEnabled()) {
            // The extra script is skipped when the long-picture option is on or the item's
            // mIsCodec is 2.
            if (owner.dataItem.mIsCodec != 2) {
                injector.injectAppendScript(webview);
            }
        }

        // 加载jsapi
        new JsApiInjectThread(this).startThread();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webview, String url) {
        // true means this client handled the URL itself. An empty URL gives false, so the WebView
        // proceeds. A URL accepted by HtmlParseUtils.isHttpUrl is loaded in this view. Any other
        // URL is swallowed when mHasVideo is 0; otherwise it is sent as an ACTION_VIEW intent,
        // giving false if that throws.
        boolean result = true;
        do {
            if (TextUtils.isEmpty(url)) {
                result = false;
                break;
            }

            if (HtmlParseUtils.isHttpUrl(url)) {
                webview.loadUrl(url);
                break;
            }

            if (owner.dataItem.mHasVideo == 0) {
                break;
            }

            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                owner.context.startActivity(intent);
            } catch (Exception e) {
                result = false;
            }
        } while (false);
        return result;
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        // Hides the wrapper's native view, which is the view this client is attached to.
        owner.webView.setVisibility(View.INVISIBLE);
        //网络错误显示
        ToastUtil.show(AppContext.get().getString(R.string.check_ur_network), Toast.LENGTH_LONG);
        //上报error code
        if (!LikeManager.getInstance().hasReportedError(errorCode, owner.dataItem.mUrl)) {
            // The report carries the error code, description, failing URL and page URL;
            // ReportCallback stores whether it succeeded.
            StatHelper.reportAsync(393041, new String[]{String.valueOf(errorCode), description, failingUrl, owner.dataItem.mUrl}, new ReportCallback(this, errorCode));
        }
    }
}
