package com.valbetec.collectlib.baseui.template;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.valbetec.collectlib.baseui.BaseActivityPage;

/**
 * Activity page whose content holds a ListView: once the view is built, the list with id
 * getListViewId() gets the divider from createDivider() and the adapter from getAdapter().
 */
public abstract class ListPageTemplate extends BaseActivityPage {

    protected ListView listView;

    public ListPageTemplate(Context context) {
        super(context);
    }

    protected abstract int getListViewId();

    protected abstract BaseAdapter getAdapter();

    /** Null keeps the list's own divider. */
    protected Drawable createDivider() {
        return null;
    }

    protected Drawable getDrawable(int resId) {
        return getResources().getDrawable(resId);
    }

    @Override
    protected void initViews() {
        super.initViews();
        listView = (ListView) getContentView().findViewById(getListViewId());
        Drawable divider = createDivider();
        if (divider != null) {
            listView.setDivider(divider);
        }
        listView.setAdapter(getAdapter());
    }

    /** Events posted to the page; none by default. */
    public void onEvent(Object event) {
    }
}
