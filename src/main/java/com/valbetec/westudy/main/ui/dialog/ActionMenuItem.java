package com.valbetec.westudy.main.ui.dialog;

import android.view.View;

/**
 * One cell of an ActionMenu: a title, an icon and what a tap does.
 */
public class ActionMenuItem {
    String title;
    final int iconId;
    final View.OnClickListener listener;

    public ActionMenuItem(String title, int iconId, View.OnClickListener listener) {
        this.title = title;
        this.iconId = iconId;
        this.listener = listener;
    }
}
