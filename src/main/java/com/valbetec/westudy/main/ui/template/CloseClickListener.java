/*
 * Click listener that finishes the activity whose context backs the given FeedbackTemplate.
 */
package com.valbetec.westudy.main.ui.template;

import android.app.Activity;
import android.view.View;

class CloseClickListener implements View.OnClickListener {
	CloseClickListener(FeedbackTemplate feedbackTemplate) {
		owner = feedbackTemplate;
	}

	@Override
	public void onClick(View view) {
		((Activity) owner.getContext()).finish();
	}

	final FeedbackTemplate owner;
}
