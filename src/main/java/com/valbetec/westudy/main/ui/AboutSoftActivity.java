/*
 * Swipe-back screen whose only content is an AboutSoftwarePage; createPage builds it, and onCreate
 * does nothing beyond the base class.
 */
package com.valbetec.westudy.main.ui;

import android.os.Bundle;

import com.kingroot.common.uilib.template.BasePage;
import com.valbetec.westudy.main.ui.base.KcBaseSwipeBackActivity;
import com.valbetec.westudy.main.ui.page.AboutSoftwarePage;

public class AboutSoftActivity extends KcBaseSwipeBackActivity
{

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public BasePage createPage()
	{
		return new AboutSoftwarePage(this);
	}
}
