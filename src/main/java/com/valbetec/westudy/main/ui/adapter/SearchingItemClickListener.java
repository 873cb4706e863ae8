/*
 * Handles a tap on a search result backed by a stored DataItem. It marks the item read, then
 * either opens a tutorial helper or launches WebViewActivity with the item and, if an exported
 * copy exists on disk, that file's URL. With no DataItem, WebViewActivity starts with no extras.
 * One try block swallows any Throwable.
 */
package com.valbetec.westudy.main.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.valbetec.mz.R;
import com.valbetec.sdkcollect.studyengine.export.HtmlExporter;
import com.valbetec.sdkcollect.studyengine.storage.DataItem;
import com.valbetec.westudy.main.model.SearchItem;
import com.valbetec.westudy.main.tutorials.TutorialLauncher;
import com.valbetec.westudy.main.ui.WebViewActivity;
import com.valbetec.westudy.collect.ArticleOperator;
import com.valbetec.westudy.collect.CollectManager;

import java.io.File;

class SearchingItemClickListener implements View.OnClickListener {
    final SearchingAdapter adapter;
    final SearchItem searchItem;

    SearchingItemClickListener(SearchingAdapter adapter, SearchItem searchItem) {
        this.adapter = adapter;
        this.searchItem = searchItem;
    }

    @Override
    public void onClick(View view) {
        try {
            Intent intent = new Intent(this.adapter.context, WebViewActivity.class);
            DataItem dataItem = this.searchItem.dataItem;
            if (dataItem != null) {
                // Marking read comes before the branch, so the tutorial path also marks the item
                // read.
                ArticleOperator.getInstance().markArticleRead(dataItem, new MarkReadCallback(this));
                // An item with an empty URL from an app that CollectManager reports as
                // fast-collect opens the helper and returns before any intent is started.
                if ((TextUtils.isEmpty(dataItem.mUrl)) && (CollectManager.isFastCollect(dataItem.mAppName))) {
                    TutorialLauncher.getInstance().openHelper(this.adapter.context, dataItem);
                    return;
                }
                // intent_html is added only when the exported HTML file exists at getFilePath, so
                // the viewer gets no local copy otherwise.
                if (new File(HtmlExporter.getInstance().getFilePath(dataItem)).exists())
                    intent.putExtra("intent_html", HtmlExporter.getInstance().getFileUrl(dataItem));
                Bundle bundle = new Bundle();
                bundle.putSerializable("intent_item", dataItem);
                intent.putExtras(bundle);
            }
            // The transition cast below needs an Activity context; if it throws, the page has
            // already been started and only the animation is skipped.
            this.adapter.context.startActivity(intent);
            ((Activity) this.adapter.context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
            return;
        } catch (Throwable e) {
        }
    }
}
