/*
 * Hosts a web view that loads the URL from the activity intent's "url" extra, beneath a title-bar
 * template and a progress bar. initViews sets up the web view and attaches a web view client, a
 * chrome client and a download listener, each built with this page. Those helpers read the
 * package-private fields webView, titleBar and progressBar directly. The chrome client's message 0
 * reaches handleMessage, which hides the progress bar. A back press from the hardware key or the
 * title bar first walks web history and reveals the close buttons.
 */
package com.valbetec.westudy.main.ui.page;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import com.kingroot.common.uilib.template.PageTemplate;
import com.kingroot.common.utils.app.ToastUtil;
import com.kingroot.common.utils.system.DeviceInfo;
import com.valbetec.collectlib.baseui.BaseActivityPage;
import com.valbetec.mz.R;
import com.valbetec.westudy.config.AppConfig;
import com.valbetec.westudy.main.ui.template.FeedbackTemplate;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.lang.reflect.Method;

public class FeedbackWebPage extends BaseActivityPage {

	WebView webView;
	FeedbackTemplate titleBar;
	ProgressBar progressBar;

	public FeedbackWebPage(Context context) {
		super(context);
	}

	@Override
	protected PageTemplate createTemplate() {
		// Kept in a field because back navigation later calls showCloseButtons on it and initViews
		// passes its title bar to applyStatusBarView.
		titleBar = new FeedbackTemplate(getContext(), getString(2131361858L));
		titleBar.setLeftClickListener(new BackButtonListener(this));
		return titleBar;
	}

	@Override
	protected View createContentView() {
		return getLayoutInflater().inflate(R.layout.activity_feedback, null);
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void initViews() {
		super.initViews();
		applyStatusBarView(titleBar.getTitleBar());

		Intent intent = getActivity().getIntent();
		// With no intent, only a toast is shown and webView stays null, so both back handlers skip
		// web navigation.
		if (intent == null) {
			ToastUtil.show(getString(2131361856L), 0);
			return;
		}

		String pageUrl = intent.getStringExtra("url");

		View rootView = getContentView();
		webView = (WebView) rootView.findViewById(R.id.webView);
		progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);

		WebSettings webSettings = webView.getSettings();
		String defaultUserAgent = webSettings.getUserAgentString();
		StringBuilder sb = new StringBuilder();
		if (!TextUtils.isEmpty(defaultUserAgent)) {
			sb.append(defaultUserAgent);
		}
		// The user agent is the default string followed by ";", a fixed tag, then the version
		// code, version name and channel separated by "/". An empty default gives a string that
		// starts with ";".
		String userAgent = sb.append(";").append("EP_KingxTools/").append(AppConfig.getInstance().getVersionCode()).append("/").append(AppConfig.getInstance().getVersionName())
				.append("/").append(AppConfig.getInstance().getChannel()).toString();


		if (TextUtils.isEmpty(pageUrl) || webView == null) {
			ToastUtil.show(getString(2131361856L), 0);
			return;
		}

		webSettings.setUserAgentString(userAgent);

		webSettings.setDomStorageEnabled(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setBlockNetworkImage(true);
		webView.setWebViewClient(new FeedbackWebViewClient(this));
		webView.setWebChromeClient(new FeedbackChromeClient(this));
		webView.setDownloadListener(new WebDownloadListener(this));

		// Remove the searchBoxJavaBridge_ interface via reflection
		try {
			// Only tried at SDK level 11 and above. Any failure of the reflective lookup or call
			// is swallowed, so loading continues.
			if (11 <= DeviceInfo.getSdkInt()) {
				Method m = webView.getClass().getDeclaredMethod("removeJavascriptInterface", String.class);
				m.invoke(webView, "searchBoxJavaBridge_");
			}
		} catch (Throwable e) {
		}

		webView.loadUrl(pageUrl);
	}

	@Override
	protected void handleMessage(Message msg) {
		super.handleMessage(msg);

		// Message 0 is sent by FeedbackChromeClient when progress reaches 100.
		switch (msg.what) {
			case 0:
				progressBar.setVisibility(View.GONE);
				break;
			default:
				break;
		}
	}

	@Override
	protected boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed only when there is web history to return to; otherwise the
		// superclass decides.
		if (webView != null && keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			titleBar.showCloseButtons();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

}
