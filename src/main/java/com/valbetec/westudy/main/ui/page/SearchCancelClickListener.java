/*
 * Handles the button beside the search box, whose role depends on the input and on the template's
 * hint.
 */
package com.valbetec.westudy.main.ui.page;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.valbetec.mz.R;

class SearchCancelClickListener implements View.OnClickListener {
    final SearchingTemplate template;

    SearchCancelClickListener(SearchingTemplate template) {
        this.template = template;
    }

    @Override
    public void onClick(View view) {
        String content = template.searchInput.getText().toString();
        // Blank or whitespace-only input with no hint set closes the activity with a slide-right
        // transition.
        if ((TextUtils.isEmpty(content) || TextUtils.isEmpty(content.trim())) && template.hint == null) {
            ((Activity) template.getContext()).finish();
            ((Activity) template.getContext()).overridePendingTransition(R.anim.slide_right_in,
                    R.anim.slide_right_out);
        } else {
            // Non-blank text runs a search with loading shown; blank input with a hint puts the
            // hint into the box instead, so a hint of "math" fills the field.
            if ((!TextUtils.isEmpty(content) && !TextUtils.isEmpty(content.trim())) || template.hint == null)
                template.doSearch(true);
            else template.setInitialText(template.hint);
        }
    }
}
