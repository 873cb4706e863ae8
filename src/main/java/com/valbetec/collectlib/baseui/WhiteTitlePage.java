/*
 * Closable page built from the white title layout instead of the common one. It adds lazily cached
 * accessors for the title bar, the title text colour and the left icon.
 */
package com.valbetec.collectlib.baseui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valbetec.collectlib.LayoutIds;
import com.valbetec.collectlib.ViewIds;

public class WhiteTitlePage extends ClosablePage {

    private RelativeLayout titleBar;
    private TextView titleView;
    private ImageView leftIconView;

    public WhiteTitlePage(Context context, String title) {
        super(context, title);
    }

    @Override
    protected View createView() {
        View view;

        try {
            // On inflation failure a bare View is used, as in TitleBarPage, and the lookups below
            // then find nothing.
            view = this.getLayoutInflater().inflate(LayoutIds.white_common_template, null);
        } catch (Throwable e) {
            view = new View(this.getContext());
        }

        return view;
    }

    public RelativeLayout getTitleBar() {
        // Each view is found on first use and cached in its field, and later calls reuse the
        // cached view.
        if (titleBar == null) {
            titleBar = (RelativeLayout) getContentView().findViewById(ViewIds.title_bar);
        }

        return titleBar;
    }

    public void setTitleColor(int color) {
        if (titleView == null) {
            titleView = (TextView) getContentView().findViewById(ViewIds.title_tv);
        }

        titleView.setTextColor(color);
    }

    /**
     * Both the image and the background are replaced; passing null for either clears it.
     */
    public void setLeftIcon(Drawable drawable, Drawable bg) {
        if (leftIconView == null) {
            leftIconView = (ImageView) getContentView().findViewById(ViewIds.left_iv);
        }
        leftIconView.setImageDrawable(drawable);
        leftIconView.setBackground(bg);
    }
}
