/*
 * Shows search results as three kinds of row, chosen per SearchItem: local DataItem rows, news
 * rows, and a message row for an item that has neither. Paging state lives here. The caller reads
 * keyword and cursor to request the next page. appendResults accepts a page only if its keyword
 * still matches, and hasMore decides whether the last news row shows a progress bar.
 * updateCollectState changes the collect state of news rows and updateCollectButton draws it.
 * After release the adapter reports zero rows.
 */
package com.valbetec.westudy.main.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kingroot.common.framework.core.FrameworkContext;
import com.kingroot.common.utils.app.AppContext;
import com.valbetec.mz.R;
import com.valbetec.westudy.collect.HighlightUtil;
import com.valbetec.westudy.main.model.SearchItem;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class SearchingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SearchItem> results;
    private String keyword;
    Context context;
    /**
     * Paging token: setResults resets it to "" and appendResults replaces it with the cursor that
     * comes with each page.
     */
    private String cursor = "";
    /**
     * volatile, so a write from another thread is visible when binding reads it.
     */
    private volatile boolean hasMore = true;

    public SearchingAdapter(Context context) {
        this.context = context;
        results = new ArrayList<>();
    }

    /**
     * Replaces the list wholesale and resets the cursor; keyword and hasMore stay as they are, so
     * callers set them separately.
     */
    public void setResults(List<SearchItem> results) {
        this.cursor = "";
        this.results = results;
        notifyDataSetChanged();
    }

    public void appendResults(List<SearchItem> results, String keyword, String cursor) {
        // A page for an older keyword is dropped, cursor included; two null keywords count as
        // equal.
        if (!TextUtils.equals(keyword, this.keyword)) {
            return;
        }
        this.cursor = cursor;
        if (results != null) {
            int count = this.results.size();
            this.results.addAll(results);
            // The previous last row rebinds so its progress bar, shown only on the last row, goes
            // away; e.g. with 10 rows, row 9 changes and rows from 10 on are inserted.
            if (count > 0)
                notifyItemChanged(count - 1);
            notifyItemRangeInserted(count, results.size());
        }
    }

    public void updateCollectState(String url, boolean isCollect) {
        // Only the first news row whose URL matches is updated; a match already in the wanted
        // state ends the search without a redraw.
        for (int i = 0; i < results.size(); i++) {
            if (results.get(i).news == null) {
                continue;
            }
            if (!TextUtils.equals(url, results.get(i).news.url)) {
                continue;
            }

            if (results.get(i).collected != isCollect) {
                results.get(i).collected = isCollect;
                notifyItemChanged(i);
            }
            break;
        }
    }

    public void setHasMore(boolean hasMore) {
        // Only a real change triggers a redraw, and only of the last row, since that row carries
        // the progress bar.
        if (this.hasMore != hasMore) {
            this.hasMore = hasMore;
            if (results != null && !results.isEmpty()) {
                notifyItemChanged(results.size() - 1);
            }
        }
    }

    public String getCursor() {
        return cursor;
    }

    public void setCursor(String cursor) {
        this.cursor = cursor;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Empties the list and drops the context, after which getItemCount returns 0.
     */
    public void release() {
        if (results != null) {
            results.clear();
        }
        results = null;
        context = null;
    }

    @Override
    public int getItemViewType(int position) {
        if (results != null &&
                results.get(position).dataItem == null &&
                results.get(position).news == null) {
            return 0;
        } else if (results != null && results.get(position).news != null) {
            return 2;
        }
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Type 1 inflates the compact local row, type 0 the message row, and any other type the
        // news row.
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(
                    R.layout.item_searching, parent, false);
            holder = new SearchingResultCompactViewHolder(view);
        } else if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(
                    R.layout.item_special_searching, parent, false);
            holder = new SearchingTitleViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(
                    R.layout.item_news, parent, false);
            holder = new SearchingResultViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SearchingResultCompactViewHolder) {
            SearchingResultCompactViewHolder view = (SearchingResultCompactViewHolder) holder;
            final SearchItem item = results.get(position);
            final String title = item.dataItem.mTitle;
            String source = item.dataItem.mAppName;
            // Without a keyword the title is shown plain; otherwise HighlightUtil marks the
            // keyword matches in it.
            if (TextUtils.isEmpty(keyword)) {
                view.resultTitle.setText(title);
            } else {
                SpannableStringBuilder builder = HighlightUtil.highlight(keyword, title);
                view.resultTitle.setText(builder);
            }
            view.source.setText(source);
            // Only the first picture is loaded, decoded as RGB_565; with no pictures the image is
            // hidden. Visibility is set only when it differs, and recycled holders are reset in
            // both branches.
            if (item.dataItem.mPicUrls != null && item.dataItem.mPicUrls.length != 0) {
                if (view.image.getVisibility() != View.VISIBLE) {
                    view.image.setVisibility(View.VISIBLE);
                }
                Picasso.with(FrameworkContext.getContext())
                        .load(item.dataItem.mPicUrls[0])
                        .config(Bitmap.Config.RGB_565)
                        .placeholder(AppContext.get().getDrawable(R.drawable.default_icon))
                        .error(AppContext.get().getDrawable(R.drawable.default_picture))
                        .into(view.image);
            } else {
                if (view.image.getVisibility() != View.GONE) {
                    view.image.setVisibility(View.GONE);
                }
            }
            // The section header and its divider show only at position 0.
            if (position == 0) {
                if (view.title.getVisibility() != View.VISIBLE) {
                    view.title.setVisibility(View.VISIBLE);
                }
                if (view.line.getVisibility() != View.VISIBLE) {
                    view.line.setVisibility(View.VISIBLE);
                }
            } else {
                if (view.title.getVisibility() != View.GONE) {
                    view.title.setVisibility(View.GONE);
                }

                if (view.line.getVisibility() != View.GONE) {
                    view.line.setVisibility(View.GONE);
                }
            }

            view.resultLayout.setOnClickListener(new SearchingItemClickListener(this, item));
        } else if (holder instanceof SearchingTitleViewHolder) {
            SearchingTitleViewHolder view = (SearchingTitleViewHolder) holder;
            view.title.setText(R.string.search_empty_toast);
        } else if (holder instanceof SearchingResultViewHolder) {
            final SearchingResultViewHolder view = (SearchingResultViewHolder) holder;
            final SearchItem item = results.get(position);
            view.resultTitle.setText(item.news.title);
            view.source.setText(item.news.source);
            // A first picture equal to the fixed URL literal is treated as if there were no
            // picture.
            if (item.news.vecPicUrls != null && !item.news.vecPicUrls.isEmpty() && !TextUtils.equals(item.news.vecPicUrls.get(0), "http://inews.gtimg.com/newsapp_ls/0/7dfe2153515c40ff2747ccef87fdbc52/0")) {
                if (view.image.getVisibility() != View.VISIBLE) {
                    view.image.setVisibility(View.VISIBLE);
                }
                Picasso.with(FrameworkContext.getContext())
                        .load(item.news.vecPicUrls.get(0))
                        .config(Bitmap.Config.RGB_565)
                        .placeholder(AppContext.get().getDrawable(R.drawable.default_icon))
                        .error(AppContext.get().getDrawable(R.drawable.default_picture))
                        .into(view.image);
            } else {
                if (view.image.getVisibility() != View.GONE) {
                    view.image.setVisibility(View.GONE);
                }
            }
            // The news section header shows on the first news row after a local row, e.g. rows
            // [local, local, news] show it at index 2; a news row at index 0 shows none.
            if (position > 0 && results.get(position - 1).dataItem != null) {
                if (view.title.getVisibility() != View.VISIBLE) {
                    view.title.setVisibility(View.VISIBLE);
                }
                if (view.line.getVisibility() != View.VISIBLE) {
                    view.line.setVisibility(View.VISIBLE);
                }
            } else {
                if (view.title.getVisibility() != View.GONE) {
                    view.title.setVisibility(View.GONE);
                }

                if (view.line.getVisibility() != View.GONE) {
                    view.line.setVisibility(View.GONE);
                }
            }

            // The progress bar shows only on the final row and only while hasMore holds;
            // appendResults and setHasMore rebind that row when either changes.
            if (hasMore && position == results.size() - 1) {
                if (view.progressBar.getVisibility() != View.VISIBLE)
                    view.progressBar.setVisibility(View.VISIBLE);
            } else {
                if (view.progressBar.getVisibility() != View.GONE)
                    view.progressBar.setVisibility(View.GONE);
            }

            view.resultLayout.setOnClickListener(new SearchingItemBrowseListener(this, item));
            // The button is redrawn from item.collected on every bind, since holders are reused.
            updateCollectButton(view.collect, item.collected);
            view.collect.setOnClickListener(new SearchingItemCollectListener(this, item, view));
        }
    }

    /**
     * A collected item shows the collected label and its button is disabled; otherwise the button
     * shows the collect label and is enabled.
     */
    void updateCollectButton(TextView collect, boolean hasCollect) {
        if (!hasCollect) {
            collect.setText(AppContext.get().getString(R.string.collect));
            collect.setEnabled(true);
        } else {
            collect.setText(AppContext.get().getString(R.string.collected));
            collect.setEnabled(false);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 after release, when results is null.
        return results != null ? results.size() : 0;
    }
}
