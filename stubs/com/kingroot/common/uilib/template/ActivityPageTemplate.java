/*
 * Stand-in for the kingroot page framework: a page shown by an activity, made of an optional
 * template (createTemplate) and its own content (createContentView) placed in the template's
 * container.
 */
package com.kingroot.common.uilib.template;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class ActivityPageTemplate extends PageTemplate {

    protected PageTemplate template;

    public ActivityPageTemplate(Context context, String title, String subtitle) {
        super(context, title);
    }

    /** The title template around the content, or null for none. */
    protected PageTemplate createTemplate() {
        return null;
    }

    protected abstract View createContentView();

    public PageTemplate getTemplate() {
        return template;
    }

    @Override
    protected View createView() {
        template = createTemplate();
        View content = createContentView();
        if (template == null) {
            return content;
        }
        View frame = template.getContentView();
        ViewGroup container = template.getContainer();
        if (container != null && content != null) {
            container.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return frame;
    }
}
