package com.valbetec.westudy.main.ui;

import android.os.Bundle;

import com.kingroot.common.uilib.template.BasePage;
import com.valbetec.westudy.main.ui.base.KcBaseSwipeBackActivity;
import com.valbetec.westudy.main.ui.page.NewsBrowsePage;

/**
 * Swipe-back screen that only hosts a NewsBrowsePage. onCreate adds nothing to the base class.
 */
public class BrowseActivity extends KcBaseSwipeBackActivity
{

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public BasePage createPage()
	{
		return new NewsBrowsePage(this);
	}
}
