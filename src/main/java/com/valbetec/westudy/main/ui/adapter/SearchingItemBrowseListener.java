/*
 * Opens BrowseActivity for a search result's news item. On click it reports a stat event, puts the
 * NewsDetail under "item" and the collected flag under "flag", and starts the activity for a
 * result with request code 0. Any Throwable in this sequence is caught, so a failing step silently
 * cancels the rest.
 */
package com.valbetec.westudy.main.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valbetec.collectlib.network.report.StatHelper;
import com.valbetec.mz.R;
import com.valbetec.westudy.main.model.SearchItem;
import com.valbetec.westudy.main.ui.BrowseActivity;

class SearchingItemBrowseListener implements View.OnClickListener
{
  final SearchingAdapter adapter;
  final SearchItem searchItem;
  
  SearchingItemBrowseListener(SearchingAdapter adapter, SearchItem searchItem)
  {
    this.adapter = adapter;
    this.searchItem = searchItem;
  }
  
  @Override
  public void onClick(View view)
  {
    try
    {
      // Reports category id, title and URL. A null news throws here, and the catch then
      // drops the whole click.
      StatHelper.reportAsync(393081, new String[] { String.valueOf(this.searchItem.news.categoryId), this.searchItem.news.title, this.searchItem.news.url });
      Intent intent = new Intent(this.adapter.context, BrowseActivity.class);
      Bundle bundle = new Bundle();
      bundle.putSerializable("item", this.searchItem.news);
      intent.putExtras(bundle);
      intent.putExtra("flag", this.searchItem.collected);
      ((Activity)this.adapter.context).startActivityForResult(intent, 0);
      ((Activity)this.adapter.context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
      return;
    }
    catch (Throwable e) {}
  }
}
