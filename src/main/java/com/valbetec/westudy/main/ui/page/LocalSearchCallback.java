/*
 * Turns local search results into SearchItems and posts them to the searching page. Each item
 * records whether the keyword appears in its title or in its tags. The list is then sorted by
 * SearchItem's own ordering and sent as message 1, and message 6 follows when loading progress was
 * requested.
 */
package com.valbetec.westudy.main.ui.page;

import android.text.TextUtils;

import com.valbetec.sdkcollect.studyengine.storage.DataItem;
import com.valbetec.sdkcollect.studyengine.storage.callback.ListCallback;
import com.valbetec.westudy.main.model.SearchItem;
import com.valbetec.westudy.main.model.SearchResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

class LocalSearchCallback implements ListCallback {
    final SearchingPage page;
    final String keyword;
    final boolean showLoading;

    LocalSearchCallback(SearchingPage searchingPage, String keyWord, boolean showLoadingProgress) {
        page = searchingPage;
        keyword = keyWord;
        showLoading = showLoadingProgress;
    }

    @Override
    public void onResult(List<DataItem> dataItems) {
        // Null or empty input leaves items null, and message 1 still goes out, so the page can
        // show no results.
        List items = null;
        if (dataItems != null && dataItems.size() > 0) {
            items = new ArrayList<>();
            for (DataItem item : dataItems) {
                String title = item.mTitle;
                // Tags are matched in their joined "[a, b]" text form, so a keyword such as "a, b"
                // matches across two tags.
                String keywords = Arrays.toString(item.mTags);
                boolean matchTitle = !TextUtils.isEmpty(title) && title.contains(keyword);
                boolean matchKey = !TextUtils.isEmpty(keywords) && keywords.contains(keyword);
                SearchItem searchItem = new SearchItem(item, matchTitle, matchKey);
                items.add(searchItem);
            }
            try {
                Collections.sort(items);
            } catch (Exception e) {
            }
        }
        page.getHandler().obtainMessage(1, new SearchResult(keyword, items, showLoading)).sendToTarget();
        if (showLoading) page.getHandler().sendEmptyMessage(6);
    }
}
