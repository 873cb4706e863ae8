/*
 * Swipe-back screen hosting an ArticleDetailPage; the window uses a translucent pixel format, and
 * results for request 10100 go to the page.
 */
package com.valbetec.westudy.main.ui;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;

import com.kingroot.common.uilib.template.BasePage;
import com.valbetec.westudy.main.ui.base.KcBaseSwipeBackActivity;
import com.valbetec.westudy.main.ui.page.ArticleDetailPage;

public class WebViewActivity extends KcBaseSwipeBackActivity {

	private ArticleDetailPage articleDetailPage;

	@Override
	public BasePage createPage() {
		articleDetailPage = new ArticleDetailPage(this);
		return articleDetailPage;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFormat(PixelFormat.TRANSLUCENT);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Forwarded to the page before super runs; other request codes reach super alone, and a
		// page not yet built is skipped.
		if (requestCode == 10100) {
			if (articleDetailPage != null) {
				articleDetailPage.onActivityResult(requestCode, resultCode, data);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
