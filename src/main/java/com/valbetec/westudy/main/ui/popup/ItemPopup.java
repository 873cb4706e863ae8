/*
 * PopupWindow that stops the list behind it from scrolling while it is shown, by toggling
 * scrolling on the MyLinearLayoutManager it is given. ItemPopupController builds it with a content
 * view, size, focus flag and that manager.
 */
package com.valbetec.westudy.main.ui.popup;

import android.view.View;
import android.widget.PopupWindow;

import com.valbetec.mz.R;
import com.valbetec.westudy.main.ui.adapter.MyLinearLayoutManager;

/**
 * Calls setScrollEnabled(false) on the layout manager after showing and setScrollEnabled(true)
 * after dismissing. Each show should therefore be paired with a dismiss.
 */
class ItemPopup extends PopupWindow {
    final ItemPopupController controller;
    private MyLinearLayoutManager layoutManager;

    public ItemPopup(ItemPopupController controller, View contentView, int width, int height, boolean focusable, MyLinearLayoutManager layoutManager) {
        this.controller = controller;
        setContentView(contentView);
        setWidth(width);
        setHeight(height);
        this.layoutManager = layoutManager;
        setFocusable(focusable);
        // The animation style is set before any show, so it already applies to the first display.
        setAnimationStyle(R.style.MainItemPopupAnimation);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Because dismiss itself is overridden, scrolling comes back on every dismissal, including
        // one that PopupWindow triggers on an outside touch.
        this.layoutManager.setScrollEnabled(true);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Only this show method disables scrolling; ItemPopupController shows the popup through
        // it.
        this.layoutManager.setScrollEnabled(false);
    }
}
