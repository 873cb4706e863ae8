/*
 * Adds a title-only constructor over the page template and serves as the base that TitleBarPage
 * builds on.
 */
package com.valbetec.collectlib.baseui;

import android.content.Context;

import com.kingroot.common.uilib.template.PageTemplate;

public abstract class BaseTemplatePage extends PageTemplate {
    public BaseTemplatePage(Context context, String title) {
        super(context, title);
    }
}
