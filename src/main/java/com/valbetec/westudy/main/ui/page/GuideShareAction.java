/*
 * Action for the share guide entry: when run, it asks the guide page to open the tutorial at page
 * index 5.
 */
package com.valbetec.westudy.main.ui.page;

class GuideShareAction implements Callback {
    final GuidePage page;

    GuideShareAction(GuidePage page) {
        this.page = page;
    }

    @Override
    public void onComplete() {
        page.openTutorial(5);
    }
}
