package com.valbetec.westudy.main.ui;

import android.os.Bundle;

import com.kingroot.common.uilib.template.BasePage;
import com.valbetec.collectlib.baseui.StatusBarActivity;
import com.valbetec.westudy.main.ui.page.LoginPage;

/**
 * Login screen built on StatusBarActivity, without swipe-back. It only hosts a LoginPage.
 */
public class LoginActivity extends StatusBarActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public BasePage createPage() {
		return new LoginPage(this);
	}
	
}
