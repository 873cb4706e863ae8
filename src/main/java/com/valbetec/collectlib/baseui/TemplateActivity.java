package com.valbetec.collectlib.baseui;

import com.kingroot.common.uilib.template.BaseActivity;
import com.kingroot.common.uilib.template.BasePage;
import com.kingroot.common.uilib.template.PageTemplate;

/**
 * Activity that shows the template from createTemplate(); a null template shows nothing.
 */
public abstract class TemplateActivity extends BaseActivity {

    public abstract PageTemplate createTemplate();

    @Override
    public BasePage createPage() {
        return createTemplate();
    }
}
