/*
 * Fixes two choices of the list page template. The divider comes from the list_view_divider_shape
 * drawable, and the list is located by ViewIds.list_view, so subclass layouts must contain a view
 * with that id.
 */
package com.valbetec.collectlib.baseui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.valbetec.sdkcollect.DrawableResources;
import com.valbetec.collectlib.ViewIds;
import com.valbetec.collectlib.baseui.template.ListPageTemplate;

public abstract class BaseListPage extends ListPageTemplate {

    public BaseListPage(Context context) {
        super(context);
    }

    @Override
    protected Drawable createDivider() {
        return getDrawable(DrawableResources.list_view_divider_shape);
    }

    @Override
    protected int getListViewId() {
        return ViewIds.list_view;
    }

}
