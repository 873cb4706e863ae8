/*
 * Stand-in for the kingroot page framework: a plain activity page (template plus content).
 */
package com.kingroot.common.uilib.template;

import android.content.Context;

public abstract class UiTemplate extends ActivityPageTemplate {

    public UiTemplate(Context context) {
        super(context, null, null);
    }
}
