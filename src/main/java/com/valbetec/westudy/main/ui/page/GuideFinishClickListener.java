/*
 * Click handler that closes the activity hosting a GuideFinishPage, which ends the guide when its
 * finish button is pressed.
 */
package com.valbetec.westudy.main.ui.page;

import android.view.View;

class GuideFinishClickListener implements View.OnClickListener {
    final GuideFinishPage page;

    GuideFinishClickListener(GuideFinishPage guideFinishPage) {
        page = guideFinishPage;
    }

    @Override
    public void onClick(View view) {
        page.getActivity().finish();
    }
}
