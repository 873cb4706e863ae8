/*
 * Swipe-back screen hosting a SettingPage; it reports statistics event 393024 on creation and
 * forwards results for request 10100 to the page.
 */
package com.valbetec.westudy.main.ui;

import android.content.Intent;
import android.os.Bundle;

import com.kingroot.common.uilib.template.BasePage;
import com.valbetec.collectlib.network.report.StatHelper;
import com.valbetec.westudy.main.ui.base.KcBaseSwipeBackActivity;
import com.valbetec.westudy.main.ui.page.SettingPage;

public class SettingActivity extends KcBaseSwipeBackActivity {

    private SettingPage settingPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatHelper.reportAsync(393024);
    }

    @Override
    public BasePage createPage() {
        settingPage = new SettingPage(this);
        return settingPage;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The page sees the result before super does; any other request code goes to super alone,
        // and a page not yet built is skipped.
        if (requestCode == 10100) {
            if (settingPage != null)
                settingPage.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
