/*
 * Start screen that builds a TutorialPage while the stored gen03 flag is true or absent, and a
 * SplashPage otherwise.
 */
package com.valbetec.westudy.main.ui;

import android.os.Bundle;

import com.kingroot.common.uilib.template.BasePage;
import com.valbetec.collectlib.baseui.StatusBarActivity;
import com.valbetec.westudy.config2.ConfigStore;
import com.valbetec.westudy.main.ui.page.SplashPage;

/**
 * 启动页，首次启动时显示教程页
 */
public class SplashActivity extends StatusBarActivity
{

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public BasePage createPage()
	{
		applyStyle(-1);
		// Defaults to true, so with no stored value the tutorial is shown.
		if (ConfigStore.getBoolean(this, "gen03", true))
			return new com.valbetec.westudy.main.tutorials.page.TutorialPage(this);
		return new SplashPage(this);
	}
}
