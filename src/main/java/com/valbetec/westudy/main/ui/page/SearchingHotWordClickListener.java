/*
 * Click handler for hot words. A tap on a TextView posts its text to the searching page's handler
 * as message 7; taps on other views are ignored.
 */
package com.valbetec.westudy.main.ui.page;

import android.view.View;
import android.widget.TextView;

class SearchingHotWordClickListener implements View.OnClickListener {
    final SearchingPage page;

    SearchingHotWordClickListener(SearchingPage searchingPage) {
        page = searchingPage;
    }

    @Override
    public void onClick(View view) {
        if (view != null && view instanceof TextView) {
            page.getHandler().obtainMessage(7, ((TextView) view).getText()).sendToTarget();
        }
    }
}
