/*
 * Screen without swipe-back that hosts a GuideFinishPage, passing it the page_index extra from the
 * starting intent.
 */
package com.valbetec.westudy.main.ui;

import android.os.Bundle;

import com.kingroot.common.uilib.template.BaseActivity;
import com.kingroot.common.uilib.template.BasePage;
import com.valbetec.westudy.main.ui.page.GuideFinishPage;

public class GuideFinishActivity extends BaseActivity
{

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

	}

	@Override
	public BasePage createPage()
	{
		// Falls back to 1 when the intent carries no page_index.
		int closeIndex = getIntent().getIntExtra("page_index", 1);
		return new GuideFinishPage(this, closeIndex);
	}

}
