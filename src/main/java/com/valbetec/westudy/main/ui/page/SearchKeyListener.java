/*
 * Turns an Enter key-down in the search box into a search, or into filling the box with the hint
 * text when the box is blank.
 */
package com.valbetec.westudy.main.ui.page;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

class SearchKeyListener implements View.OnKeyListener
{
    final SearchingTemplate searchPage;

    SearchKeyListener(SearchingTemplate template)
    {
        searchPage = template;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event)
    {
        // Only Enter's key down searches, so one search runs per press; the key-up event is not
        // consumed.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event != null && event.getAction() == KeyEvent.ACTION_DOWN)
        {
            // Input that is empty or only whitespace, with a non-null hint, puts the hint into the
            // box instead of searching. Blank input with no hint still calls doSearch(true).
            if ((TextUtils.isEmpty(searchPage.searchInput.getText()) || TextUtils.isEmpty(searchPage.searchInput.getText().toString().trim())) && searchPage.hint != null)
                searchPage.setInitialText(searchPage.hint);
            else
                searchPage.doSearch(true);
            return true;
        } else
        {
            return false;
        }
    }
}
