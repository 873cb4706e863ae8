/*
 * Swipe-back screen hosting a SearchingPage; it reports statistics event 393019 on creation and
 * passes matching activity results to the page.
 */
package com.valbetec.westudy.main.ui;

import android.content.Intent;
import android.os.Bundle;

import com.kingroot.common.uilib.template.BasePage;
import com.valbetec.collectlib.network.report.StatHelper;
import com.valbetec.westudy.main.ui.base.KcBaseSwipeBackActivity;
import com.valbetec.westudy.main.ui.page.SearchingPage;

public class SearchingActivity extends KcBaseSwipeBackActivity {

    /**
     * Kept so onActivityResult can reach the page built in createPage.
     */
    private SearchingPage searchingPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatHelper.reportAsync(393019);
    }

    @Override
    public BasePage createPage() {
        searchingPage = new SearchingPage(this);
        return searchingPage;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with result code 100 is forwarded; other results go to super alone,
        // and nothing happens if the page was never built.
        if(requestCode == 0 && resultCode == 100) {
            if (searchingPage != null) {
                searchingPage.handleIntent(data);
            }
        }
    }

    @Override
    protected void finalize() throws Throwable
    {
        super.finalize();
    }
}
