package com.valbetec.collectlib.baseui;

import com.kingroot.common.uilib.template.BaseActivity;
import com.kingroot.common.uilib.template.BasePage;
import com.valbetec.collectlib.baseui.util.StatusBarUtils;

/**
 * Activity that shows the page from createPage(), with a status bar colour set by applyStyle.
 */
public abstract class StatusBarActivity extends BaseActivity {

    @Override
    public abstract BasePage createPage();

    /**
     * Sets the status bar colour; -1 is white, the default.
     */
    public void applyStyle(int color) {
        StatusBarUtils.applyStatusBarColor(getWindow(), color);
    }
}
