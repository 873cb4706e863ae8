package com.valbetec.westudy.main.ui.page;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.tencent.smtt.sdk.WebViewClient;

public class FeedbackWebViewClient extends WebViewClient {
	final FeedbackWebPage page;

	public FeedbackWebViewClient(FeedbackWebPage webPage) {
		this.page = webPage;
	}

	@Override
	public void onPageStarted(com.tencent.smtt.sdk.WebView entity, String s, Bitmap bitmap) {
		super.onPageStarted(entity, s, bitmap);
	}

	@Override
	public void onLoadResource(com.tencent.smtt.sdk.WebView entity, String s) {
		super.onLoadResource(entity, s);
		// Clears the image block set at page creation, so images load after the first resource.
		entity.getSettings().setBlockNetworkImage(false);
	}

	@Override
	public void onPageFinished(com.tencent.smtt.sdk.WebView entity, String s) {
		super.onPageFinished(entity, s);
		entity.getSettings().setBlockNetworkImage(false);
	}

	@Override
	public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, String s) {
		// Every non-empty URL loads in this same web view. Empty ones are left to default
		// handling.
		if (!TextUtils.isEmpty(s)) {
			webView.loadUrl(s);
			return true;
		}

		return false;
	}
}
