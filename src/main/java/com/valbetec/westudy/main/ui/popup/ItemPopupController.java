package com.valbetec.westudy.main.ui.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;

import com.valbetec.collectlib.baseui.item.ListItem;
import com.valbetec.mz.R;
import com.valbetec.westudy.main.ui.adapter.MyLinearLayoutManager;

import java.util.List;

/**
 * Builds a popup list of ListItems and shows it over an anchor view, animating each row in once.
 */
public class ItemPopupController {
    private Context context;
    private View anchorView;
    private MyLinearLayoutManager layoutManager;
    private LayoutInflater inflater;
    private ItemPopup popup;
    private List<ListItem> items;
    private RecyclerView recyclerView;
    private PopupItemAdapter adapter;
    private boolean delayEnabled = false;
    boolean animationFinished = false;
    private int lastAnimatedPosition = -1;
    PopupItemSelectListener listener;

    public ItemPopupController(Context context, View anchorView, MyLinearLayoutManager layoutManager) {
        this.context = context;
        this.anchorView = anchorView;
        this.layoutManager = layoutManager;
    }

    /**
     * Must run before showAtAnchor or isShowing, which use the popup created here.
     */
    public void show(View anchorView, List<ListItem> items) {
        this.inflater = LayoutInflater.from(this.context);
        View contentView = this.inflater.inflate(R.layout.main_item_pop_window, null);
        this.items = items;
        this.recyclerView = ((RecyclerView) contentView.findViewById(R.id.main_item_pw));
        this.adapter = new PopupItemAdapter(this, this.context);
        this.adapter.setItems(items);
        this.recyclerView.setAdapter(this.adapter);
        // The height is the passed view's height minus two. For example, 120px gives 118px. An
        // unmeasured view has height 0, giving -2, which PopupWindow reads as wrap content.
        this.popup = new ItemPopup(this, contentView, ViewGroup.LayoutParams.MATCH_PARENT, anchorView.getHeight() - 2, true, this.layoutManager);
        this.popup.setBackgroundDrawable(new ColorDrawable(this.context.getResources().getColor(R.color.white)));
        this.popup.setTouchable(true);
        this.popup.setFocusable(true);
    }

    public boolean isShowing() {
        // Requires show to have been called first.
        return this.popup.isShowing();
    }

    public void dismiss() {
        // Does nothing before show or when already hidden.
        if ((this.popup != null) && (this.popup.isShowing()))
            this.popup.dismiss();
    }

    public void showAtAnchor() {
        int[] location = new int[2];
        this.anchorView.getLocationOnScreen(location);
        // The popup goes one pixel below the anchor's top on screen, e.g. anchor y=300 gives y=301.
        this.popup.showAtLocation(this.anchorView, Gravity.TOP, location[0], 1 + location[1]);
    }

    public void setListener(PopupItemSelectListener listener) {
        this.listener = listener;
    }

    // Slides each newly bound item in once; items after the first are staggered.
    void animateItem(View itemView, int position) {
        // Once any row's animation ends, rows bound later appear without animation.
        if (!this.animationFinished) {
            // After a row past the first is bound, delays become position × 200 ms. For example,
            // row 3 starts after 600 ms.
            if (position > 0)
                this.delayEnabled = true;
            // lastAnimatedPosition only grows, so a row rebound at the same or an earlier position
            // is not animated again.
            if (position > this.lastAnimatedPosition) {
                this.lastAnimatedPosition = position;
                itemView.setTranslationY(500.0F);
                itemView.setAlpha(0.0F);
                itemView.animate().translationY(0.0F).alpha(1.0F).setStartDelay(this.delayEnabled ? position * 200 : 0L).setInterpolator(new OvershootInterpolator()).setDuration(460L).setListener(new PopupAnimListener(this)).start();
            }
        }
    }
}
