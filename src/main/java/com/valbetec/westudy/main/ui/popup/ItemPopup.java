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

    public ItemPopup(ItemPopupController paramItemPopupController, View paramView, int paramInt1, int paramInt2, boolean paramBoolean, MyLinearLayoutManager paramMyLinearLayoutManager) {
        this.controller = paramItemPopupController;
        setContentView(paramView);
        setWidth(paramInt1);
        setHeight(paramInt2);
        this.layoutManager = paramMyLinearLayoutManager;
        setFocusable(paramBoolean);
        // This animation style applies to both showing and dismissing.
        setAnimationStyle(R.style.MainItemPopupAnimation);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        this.layoutManager.setScrollEnabled(true);
    }

    @Override
    public void showAtLocation(View paramView, int paramInt1, int paramInt2, int paramInt3) {
        super.showAtLocation(paramView, paramInt1, paramInt2, paramInt3);
        this.layoutManager.setScrollEnabled(false);
    }
}
