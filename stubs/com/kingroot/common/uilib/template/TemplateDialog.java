/*
 * Stand-in for the kingroot page framework's dialog (com.kingroot.common.uilib.template), which no
 * registry serves: a themed dialog whose content the subclass sets.
 */
package com.kingroot.common.uilib.template;

import android.app.Dialog;
import android.content.Context;

public class TemplateDialog extends Dialog {

    public TemplateDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
