/*
 * Action for the copy-net guide entry: when run, it asks the guide page to open the tutorial at
 * page index 4.
 */
package com.valbetec.westudy.main.ui.page;

class GuideCopyNetAction implements Callback {
    final GuidePage page;

    GuideCopyNetAction(GuidePage page) {
        this.page = page;
    }

    @Override
    public void onComplete() {
        page.openTutorial(4);
    }
}
