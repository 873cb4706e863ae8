package com.valbetec.westudy.main.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The article page's bottom tool bar, which slides out of view while the article scrolls.
 */
public class ScrollerRelativeLayout extends RelativeLayout {

    public ScrollerRelativeLayout(Context context) {
        super(context);
    }

    public ScrollerRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
