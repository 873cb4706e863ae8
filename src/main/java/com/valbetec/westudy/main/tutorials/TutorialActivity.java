package com.valbetec.westudy.main.tutorials;

import com.kingroot.common.uilib.template.PageTemplate;
import com.valbetec.collectlib.baseui.BaseActivityPage;
import com.valbetec.westudy.main.tutorials.page.CopyLinkTutorialPage;
import com.valbetec.westudy.main.tutorials.page.ExtraTutorialPage;
import com.valbetec.westudy.main.tutorials.page.GeneralTutorialPage;
import com.valbetec.westudy.main.tutorials.page.ShareTutorialPage;
import com.valbetec.westudy.main.tutorials.page.ToutiaoTutorialPage;
import com.valbetec.westudy.main.ui.base.KcBaseSwipeBackActivity;

public class TutorialActivity extends KcBaseSwipeBackActivity {
   @Override
   public PageTemplate createPage() {
        BaseActivityPage baseActivityPage;
        switch (getIntent().getIntExtra("page_index", 1)) {
            case 4:
            case 1:
                baseActivityPage = new CopyLinkTutorialPage(this);
                return baseActivityPage;
            case 5:
            case 2:
                baseActivityPage = new ShareTutorialPage(this);
                return baseActivityPage;
            case 3:
                baseActivityPage = new ToutiaoTutorialPage(this);
                return baseActivityPage;
            case 6:
                baseActivityPage = new ExtraTutorialPage(this);
                return baseActivityPage;
            default:
                baseActivityPage = new GeneralTutorialPage(this);
                return baseActivityPage;
        }
    }
}
