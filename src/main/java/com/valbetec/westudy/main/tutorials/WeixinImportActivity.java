package com.valbetec.westudy.main.tutorials;

import com.kingroot.common.uilib.template.BasePage;
import com.valbetec.mz.R;
import com.valbetec.westudy.main.tutorials.page.StepsTutorialPage;
import com.valbetec.westudy.main.ui.base.KcBaseSwipeBackActivity;

/**
 * How to bring the articles collected in WeChat into the app.
 */
public class WeixinImportActivity extends KcBaseSwipeBackActivity {

    @Override
    public BasePage createPage() {
        return new StepsTutorialPage(this, R.string.import_from_wx, R.array.tutorial_import_steps, R.drawable.guide_import_weixin);
    }
}
