package com.valbetec.collectlib.baseui.menu;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import java.util.ArrayList;

/**
 * Text menu that drops down from its anchor view (show, dismiss and setOnItemClickListener as
 * ListPopupWindow has them).
 */
public class DropdownMenu extends ListPopupWindow {

    private final Context context;

    public DropdownMenu(Context context, View anchor) {
        super(context);
        this.context = context;
        setAnchorView(anchor);
        setModal(true);
        setWidth(context.getResources().getDisplayMetrics().widthPixels / 2);
    }

    public void setItems(ArrayList<String> items) {
        setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items));
    }
}
