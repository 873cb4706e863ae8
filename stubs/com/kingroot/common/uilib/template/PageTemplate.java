/*
 * Stand-in for the kingroot page framework: a page whose view is a template (such as a title bar)
 * with a container for other content.
 */
package com.kingroot.common.uilib.template;

import android.content.Context;
import android.view.ViewGroup;

public abstract class PageTemplate extends BasePage {

    private final String title;
    private ViewGroup container;

    public PageTemplate(Context context, String title) {
        super(context);
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /** The group that holds the content placed in this template. */
    protected ViewGroup createContainer() {
        return null;
    }

    /** Runs after initViews. */
    protected void setupCloseButton() {
    }

    @Override
    void onViewBuilt() {
        container = createContainer();
        initViews();
        setupCloseButton();
    }

    protected ViewGroup getContainer() {
        getContentView();
        return container;
    }
}
