/*
 * Builds the grid in createContentView from whatever list setItems last stored. It hides the right
 * button and its divider, so cancel is the only dialog button. Cells are equal-width children of
 * horizontal rows. Each real cell's title TextView is kept in titleViews in item order, so
 * setItemTitle can relabel it later.
 */
package com.valbetec.westudy.main.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valbetec.mz.R;
import com.valbetec.sdkcollect.IdResources;
import com.valbetec.westudy.main.ui.BaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled grid of icon actions, cols to a row, with a cancel button. A tap runs the item's
 * listener, which closes the menu itself.
 */
public class ActionMenu extends BaseDialog {
    private final int cols;
    /**
     * setItems replaces this reference with the caller's list, so the grid is built from that same
     * list object.
     */
    private List<ActionMenuItem> items = new ArrayList<>();
    /**
     * Holds one TextView per real item, index-aligned with items because filler cells never add
     * one.
     */
    private final List<TextView> titleViews = new ArrayList<>();

    public ActionMenu(Context context, String title, int cols) {
        super(context);
        this.cols = cols;
        setTitle(title);
    }

    public void setItems(List<ActionMenuItem> items) {
        this.items = items;
    }

    /**
     * Takes effect at once when the menu has been shown before, otherwise when it is first shown.
     */
    public void setItemTitle(int index, String title) {
        items.get(index).title = title;
        if (index < titleViews.size()) {
            titleViews.get(index).setText(title);
        }
    }

    @Override
    protected View createContentView(ViewGroup parent) {
        rightButton.setVisibility(View.GONE);
        findViewById(IdResources.button_line).setVisibility(View.GONE);
        setLeftTextRes(R.string.cancel);
        Context context = getContext();
        // 12 dp in pixels; it pads each cell top and bottom, and the icon is 4 times that, a 48 dp
        // square.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout grid = new LinearLayout(context);
        grid.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = null;
        // Runs past the last item until i reaches a multiple of cols. For example, 5 items with
        // cols 3 run i from 0 to 5, giving two rows of three with one blank cell. An empty list
        // builds no rows at all, because row is still null.
        for (int i = 0; i < items.size() || (row != null && i % cols != 0); i++) {
            if (i % cols == 0) {
                row = new LinearLayout(context);
                grid.addView(row);
            }
            LinearLayout cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            cell.setPadding(0, padding, 0, padding);
            // Zero width with weight 1 splits each row evenly among its cols cells, which is why
            // the last row needs the blank fillers to keep the columns aligned.
            row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            if (i >= items.size()) {
                continue; // fills the last row
            }
            ActionMenuItem item = items.get(i);
            ImageView icon = new ImageView(context);
            icon.setImageResource(item.iconId);
            cell.addView(icon, new LinearLayout.LayoutParams(padding * 4, padding * 4));
            TextView text = new TextView(context);
            text.setText(item.title);
            text.setGravity(Gravity.CENTER);
            cell.addView(text);
            titleViews.add(text);
            cell.setOnClickListener(item.listener);
        }
        return grid;
    }
}
