/*
 * Picks the tutorial page from the "page_index" extra, which defaults to 1 when absent. Indexes 1
 * and 4 both give CopyLinkTutorialPage, 2 and 5 give ShareTutorialPage, 3 gives
 * ToutiaoTutorialPage and 6 gives ExtraTutorialPage. Any other value, such as the 0 that
 * TutorialLauncher sends for an unmatched title, gives GeneralTutorialPage.
 */
package com.valbetec.westudy.main.tutorials;

import com.kingroot.common.uilib.template.PageTemplate;
import com.valbetec.westudy.main.tutorials.page.CopyLinkTutorialPage;
import com.valbetec.westudy.main.tutorials.page.ExtraTutorialPage;
import com.valbetec.westudy.main.tutorials.page.GeneralTutorialPage;
import com.valbetec.westudy.main.tutorials.page.ShareTutorialPage;
import com.valbetec.westudy.main.tutorials.page.ToutiaoTutorialPage;
import com.valbetec.westudy.main.ui.base.KcBaseSwipeBackActivity;

public class TutorialActivity extends KcBaseSwipeBackActivity {
   @Override
   public PageTemplate createPage() {
        switch (getIntent().getIntExtra("page_index", 1)) {
            case 4:
            case 1:
                return new CopyLinkTutorialPage(this);
            case 5:
            case 2:
                return new ShareTutorialPage(this);
            case 3:
                return new ToutiaoTutorialPage(this);
            case 6:
                return new ExtraTutorialPage(this);
            default:
                return new GeneralTutorialPage(this);
        }
    }
}
