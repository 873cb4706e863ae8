/*
 * Click handler that shares one DataItem to QQ through WXShareHelper, passing its title, URL and
 * first picture URL. It then dismisses the adapter's share dialog.
 */
package com.valbetec.westudy.main.ui.adapter;

import android.app.Activity;
import android.view.View;

import com.valbetec.sdkcollect.studyengine.storage.DataItem;
import com.valbetec.westudy.wxapi.WXShareHelper;

class MainItemShareListener implements View.OnClickListener {
    final MainAdapter adapter;
    final DataItem item;

    MainItemShareListener(MainAdapter adapter, DataItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // picUrl stays null when mPicUrls is null or empty; otherwise only the first entry is
        // shared.
        String picUrl = null;
        if ((this.item.mPicUrls != null) && (this.item.mPicUrls.length > 0))
            picUrl = this.item.mPicUrls[0];
        // adapter.context must be an Activity; any other context makes this cast throw before the
        // dialog is dismissed.
        WXShareHelper.getInstance().shareToQQ((Activity) this.adapter.context, this.item.mTitle, this.item.mUrl, picUrl);
        this.adapter.shareDialog.dismiss();
    }
}
