/*
 * Handles the title bar's left button: it steps back through the web view's history when it can,
 * and otherwise finishes the activity with a slide-right transition.
 */
package com.valbetec.westudy.main.ui.page;

import android.view.View;

import com.valbetec.mz.R;

class BackButtonListener implements View.OnClickListener {
	final FeedbackWebPage page;

	BackButtonListener(FeedbackWebPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View view) {
		if (page.webView == null) {
			return;
		}

		if (page.webView.canGoBack()) {
			page.webView.goBack();
			page.titleBar.showCloseButtons();
		} else {
			page.getActivity().finish();
			page.getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
		}
	}
}
