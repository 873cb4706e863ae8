/*
 * Feeds a RecyclerView with saved DataItem rows followed by one tutorial footer, and handles the
 * row actions. Binding attaches click and long-click listeners that call back into openItem and
 * showItemMenu. The popup's ItemMenuListener then either builds the share dialog kept in
 * shareDialog or starts the delete chain that ends in removeItem. setItems, addNewItems and
 * removeItem all work on the same item list, and the footer always takes the last position, so for
 * real rows the adapter position equals the list index.
 */
package com.valbetec.westudy.main.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kingroot.common.utils.app.AppContext;
import com.valbetec.collectlib.baseui.item.ListItem;
import com.valbetec.mz.R;
import com.valbetec.sdkcollect.studyengine.export.HtmlExporter;
import com.valbetec.sdkcollect.studyengine.parser.source.SourceConstants;
import com.valbetec.sdkcollect.studyengine.storage.DataItem;
import com.valbetec.westudy.main.ui.RoundedTransformation;
import com.valbetec.westudy.main.ui.WebViewActivity;
import com.valbetec.westudy.main.ui.dialog.ActionMenu;
import com.valbetec.westudy.main.ui.dialog.ActionMenuItem;
import com.valbetec.westudy.main.ui.popup.ItemPopupController;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * addNewItems and removeItem change this list in place, so the list passed to setItems must
     * support add and remove.
     */
    private List<DataItem> items;
    Context context;
    /**
     * Each showShareDialog call rebuilds it; ItemMenuListener shows it and the share listeners
     * dismiss it.
     */
    ActionMenu shareDialog;
    /**
     * The constructor casts the given manager to MyLinearLayoutManager, so any other kind of
     * manager fails at construction.
     */
    private MyLinearLayoutManager layoutManager;
    /**
     * Maps a source app name to an icon URL; when it is null or empty, binding falls back to
     * bundled icons.
     */
    private Map<String, String> appIconUrls;

    public MainAdapter(Context context, RecyclerView.LayoutManager layoutManager, Map<String, String> map) {
        this.context = context;
        this.layoutManager = (MyLinearLayoutManager) layoutManager;
        this.items = new ArrayList<>();
        appIconUrls = map;
    }

    public void setItems(List<DataItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Each new item goes to the top unless an item already in the list has the same mUrl; the
     * check also sees items added earlier in this call. Added items end up in reverse batch order:
     * adding [A, B] to [C] gives B, A, C. Each insertion scrolls back to the top.
     */
    public void addNewItems(List<DataItem> items) {
        for (final DataItem dataitem : items) {
            //去重
            boolean hasCaches = false;
            for (DataItem item : this.items) {
                if (TextUtils.equals(dataitem.mUrl, item.mUrl)) {
                    hasCaches = true;
                    break;
                }
            }
            if (hasCaches) {
                continue;
            }

            this.items.add(0, dataitem);
            notifyItemInserted(0);
            // Every shifted row rebinds, so the position captured by its long-click listener
            // matches its new index.
            notifyItemRangeChanged(0, getItemCount());
            layoutManager.scrollToPositionWithOffset(0, 0);
        }

    }

    @Override
    public int getItemViewType(int position) {
        if (isTutorialPosition(position)) {
            return 2;
        }
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any type other than 1 inflates the tutorial footer.
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(
                    R.layout.item_main_items, parent, false);
            holder = new MainItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(
                    R.layout.item_main_tutorial, parent, false);
            holder = new TutorialViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MainItemViewHolder) {
            MainItemViewHolder mholder = ((MainItemViewHolder) holder);
            // Holders are recycled, so the tags and the image are hidden first; the image is shown
            // again only when a cover URL is found.
            mholder.tag1.setVisibility(View.GONE);
            mholder.tag2.setVisibility(View.GONE);
            mholder.image.setVisibility(View.GONE);
            final DataItem item = items.get(position);
            mholder.title.setText(item.mTitle);
            mholder.sourceText.setText(item.mAppName);
            mholder.time.setText(formatTime(item.mTime));
            // With a URL for this app name, Picasso loads it at 25x25. Otherwise the bundled
            // source icon is used, or icon_default if there is none.
            if (appIconUrls != null && !appIconUrls.isEmpty()) {
                String url = appIconUrls.get(item.mAppName);
                if (TextUtils.isEmpty(url)) {
                    Drawable drawable = SourceConstants.sourceIcons.get(item.mAppName);
                    if (drawable == null) {
                        drawable = AppContext.get().getDrawable(R.drawable.icon_default);
                    }
                    mholder.sourceIcon.setImageDrawable(drawable);
                } else {
                    Picasso.with(context)
                            .load(url)
                            .placeholder(R.drawable.default_logo_s)
                            .error(R.drawable.default_logo_s)
                            .resize(25, 25)
                            .centerCrop()
                            .into(mholder.sourceIcon);
                }
            } else {
                Drawable drawable = SourceConstants.sourceIcons.get(item.mAppName);
                if (drawable == null) {
                    drawable = AppContext.get().getDrawable(R.drawable.icon_default);
                }
                mholder.sourceIcon.setImageDrawable(drawable);
            }

            // getCoverPicUrl picks the cover URL; an empty result or the literal "ul" hides the
            // image.
            String url = getCoverPicUrl(item, item.mPicUrls.length);
            if (!TextUtils.isEmpty(url)
                    && !TextUtils.equals(url, "ul")) {
                mholder.image.setVisibility(View.VISIBLE);
                Picasso.with(context)
                        .load(url)
                        .placeholder(R.drawable.default_picture)
                        .error(R.drawable.default_picture)
                        .resize(100, 75)
                        .transform(new RoundedTransformation(3, 3, 3, 3, 0))
                        .centerCrop()
                        .into(mholder.image);
            } else {
                mholder.image.setVisibility(View.GONE);
            }
            // Both listeners capture this bind's item and position; insertions and removals rebind
            // the shifted rows so the position stays current.
            mholder.layout.setOnClickListener(new ItemClickListener(this, item));
            mholder.layout.setOnLongClickListener(new ItemLongClickListener(this, item, position));

        } else {
            ((TutorialViewHolder) holder).tutorial1.setOnClickListener(new TutorialPageFourClickListener(this));
            ((TutorialViewHolder) holder).tutorial2.setOnClickListener(new TutorialPageFiveClickListener(this));
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot holds the footer: 3 items give a count of 4 with the footer at position
        // 3, and a null list shows the footer alone.
        return items != null ? items.size() + 1 : 1;
    }

    private boolean isTutorialPosition(int position) {
        return position == getItemCount() - 1;
    }

    public void removeItem(int position) {
        // Receives the position captured at bind time; the rows after it rebind so their listeners
        // pick up the shifted positions.
        items.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getItemCount());
    }

    private String formatTime(long time) {
        String result;
        // Buckets by age. Up to 5 minutes gives "刚刚". Up to an hour gives whole minutes, e.g. 30
        // minutes gives "30分钟". Up to a day gives whole hours, e.g. 90 minutes gives "1小时".
        // Anything older uses the M月d日 pattern in the default locale. A future time gives a
        // negative interval and falls into the first bucket.
        long interval = System.currentTimeMillis() - time;
        if (interval <= 5 * 60 * 1000) { //5分钟
            result = "刚刚";
        } else if (interval <= 60 * 60 * 1000) {
            result = (interval / (60 * 1000)) + "分钟";
        } else if (interval <= 24 * 60 * 60 * 1000) {
            result = (interval / (60 * 60 * 1000)) + "小时";
        } else {
            SimpleDateFormat format = new SimpleDateFormat("M月d日");
            result = format.format(time);
        }
        return result;
    }

    final void showItemMenu(final DataItem item, final int position, View view) {
        ItemPopupController controller = new ItemPopupController(context, view, layoutManager);
        // The entry order fixes the indexes ItemMenuListener switches on: 0 is share, 1 is delete.
        List<ListItem> items = new ArrayList<>();
        ListItem item1 = new ListItem(R.drawable.ic_share, "分享");
        ListItem item2 = new ListItem(R.drawable.ic_delete, "删除");
        items.add(item1);
        items.add(item2);

        controller.show(view, items);

        if (controller.isShowing()) {
            controller.dismiss();
        } else {
            controller.setListener(new ItemMenuListener(this, controller, item, position));
        }

        controller.showAtAnchor();
    }

    void openItem(DataItem item) {
        // A null item still launches WebViewActivity, only without extras.
        Intent intent = new Intent(context, WebViewActivity.class);
        if (item != null) {
            // Marking as read runs on its own worker thread while the launch goes ahead.
            new MarkReadTask(this, item).startThread();
            // The exported HTML URL is added only when its file exists on disk; the item itself
            // always goes along as a Serializable under "intent_item".
            File file = new File(HtmlExporter.getInstance().getFilePath(item));
            if (file.exists()) {
                intent.putExtra("intent_html", HtmlExporter.getInstance().getFileUrl(item));
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("intent_item", item);
            intent.putExtras(bundle);
        }
        // context must be an Activity, because the next line casts it to apply the slide
        // transition.
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    /**
     * The row's picture. For "微信", more than 3 pictures picks the middle one (6
     * pictures gives index 3), and 1 to 3 picks the first. For the other named source, 2 or more
     * gives index 1. Any other source gets the first picture. Zero pictures gives "".
     */
    private String getCoverPicUrl(DataItem item, int picCount) {
        String result = "";
        if (TextUtils.equals(item.mAppName, "微信")) {
            if (picCount > 3) {
                // Integer division picks the middle; 4 pictures give index 2.
                result = item.mPicUrls[picCount / 2];
            } else {
                if (picCount > 0) {
                    result = item.mPicUrls[0];
                } else {
                    result = "";
                }
            }
        } else if (TextUtils.equals(item.mAppName, "网易新闻")) {
            if (picCount > 1) {
                result = item.mPicUrls[1];
            } else {
                if (picCount > 0) {
                    result = item.mPicUrls[0];
                } else {
                    result = "";
                }
            }
        } else {
            if (picCount > 0) {
                result = item.mPicUrls[0];
            } else {
                result = "";
            }
        }
        return result;
    }

    /**
     * 显示分享弹框
     */
    void showShareDialog(final DataItem item) {
        List<ActionMenuItem> items = new ArrayList<>();
        // Each call replaces any earlier menu in shareDialog with a fresh one. This method only
        // fills it, and ItemMenuListener shows it.
        shareDialog = new ActionMenu(context, AppContext.get().getString(R.string.share_title), 3);
        items.add(new ActionMenuItem(AppContext.get().getString(R.string.share_wx), R.drawable.weixin, new ShareWeChatListener(this, item)));
        items.add(new ActionMenuItem(AppContext.get().getString(R.string.share_friends), R.drawable.friend, new ShareWeChatMomentsListener(this, item)));
        items.add(new ActionMenuItem(AppContext.get().getString(R.string.share_qq), R.drawable.qq, new MainItemShareListener(this, item)));
        shareDialog.setItems(items);
    }
}
