/*
 * Reacts to each edit of the search box. Non-blank text turns the cancel button into a green
 * search button and runs a local search. Blank text sends message 0 to the page's handler. The
 * button label then depends on whether a hint is set.
 */
package com.valbetec.westudy.main.ui.page;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;

import com.valbetec.mz.R;
import com.valbetec.westudy.main.ui.view.TextChangeListener;

class SearchTextWatcher
    implements TextChangeListener
{

    final SearchingTemplate searchPage;

    SearchTextWatcher(SearchingTemplate searchingtemplate)
    {
        searchPage = searchingtemplate;
    }

    @Override
    public void afterTextChanged(Editable editable)
    {
        String s = editable.toString();
        // This branch runs when the text has non-whitespace content or a hint exists. The else
        // branch covers only blank text with no hint.
        if ((!TextUtils.isEmpty(s) && !TextUtils.isEmpty(s.trim())) || searchPage.hint != null)
        {
            if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(s.trim()))
            {
                searchPage.cancelButton.setText(R.string.search);
                searchPage.cancelButton.setTextColor(Color.parseColor("#42bd41"));
                // Text set by the page (a hot word) passes true, true; typed text passes false,
                // false.
                if (searchPage.suppressTextWatch)
                {
                    // The flag is reset before searching, so only the first change after a
                    // programmatic set is treated as such.
                    searchPage.suppressTextWatch = false;
                    searchPage.page.searchLocal(s, true, true);
                } else
                {
                    searchPage.page.searchLocal(s, false, false);
                }
            } else
            {
                searchPage.cancelButton.setText(R.string.search);
                searchPage.cancelButton.setTextColor(Color.parseColor("#42bd41"));
                // Blank text with a hint keeps the green search label but sends the same message 0
                // as the no-hint case.
                searchPage.page.getHandler().sendEmptyMessage(0);
            }
        } else
        {
            // Blank text with no hint switches the button back to a black cancel label.
            searchPage.page.getHandler().obtainMessage(0).sendToTarget();
            searchPage.cancelButton.setText(R.string.search_cancel);
            searchPage.cancelButton.setTextColor(Color.BLACK);
        }
    }
}
