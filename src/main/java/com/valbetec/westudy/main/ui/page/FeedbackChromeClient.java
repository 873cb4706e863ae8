/*
 * Drives the page's progress bar from the load progress the web view reports. At 100 it posts
 * message 0 to the page's handler, and the page then hides the bar.
 */
package com.valbetec.westudy.main.ui.page;

import android.view.View;

import com.tencent.smtt.sdk.WebChromeClient;

public class FeedbackChromeClient extends WebChromeClient {
	final FeedbackWebPage page;

	public FeedbackChromeClient(FeedbackWebPage page) {
		this.page = page;
	}

	@Override
	public void onReceivedTitle(com.tencent.smtt.sdk.WebView webView, String s) {
		super.onReceivedTitle(webView, s);
	}

	@Override
	public void onProgressChanged(com.tencent.smtt.sdk.WebView entity, int progress) {

		if (progress == 100) {
			page.progressBar.setProgress(100);
			page.getHandler().obtainMessage(0).sendToTarget();
		} else {
			if (page.progressBar.getVisibility() == View.GONE) {
				page.progressBar.setVisibility(View.VISIBLE);
			}
		}

		// Low values are raised to 10 so a newly shown bar has visible fill. For example, progress
		// 3 is shown as 10, and the raised value is also passed to the superclass.
		if (progress < 10) {
			progress = 10;
		}
		page.progressBar.setProgress(progress);

		super.onProgressChanged(entity, progress);
	}
}
