package com.valbetec.westudy.main.ui.page;

import android.content.Context;
import android.view.View;

import com.kingroot.common.uilib.template.PageTemplate;
import com.valbetec.collectlib.baseui.BaseActivityPage;
import com.valbetec.collectlib.baseui.WhiteTitlePage;
import com.valbetec.mz.R;

/**
 * 免责声明
 */
public class AboutPage extends BaseActivityPage {
    /**
     * This is null until createTemplate runs. initViews depends on it being set by then.
     */
    private WhiteTitlePage titleTemplate;

    public AboutPage(Context activity) {
        super(activity);
    }

    @Override
    protected PageTemplate createTemplate() {
        titleTemplate = new WhiteTitlePage(getContext(), getString(R.string.disclaimer));
        return titleTemplate;
    }

    @Override
    protected View createContentView() {
        return getLayoutInflater().inflate(R.layout.activity_about, null);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Pads for the status bar using the title bar made in createTemplate.
        applyStatusBarView(titleTemplate.getTitleBar());
    }
}
