/*
 * Share-dialog entry that gives WXShareHelper the item's title, the app name string and the item's
 * URL as a session share, then closes the adapter's share dialog.
 */
package com.valbetec.westudy.main.ui.adapter;

import android.view.View;

import com.kingroot.common.utils.app.AppContext;
import com.valbetec.mz.R;
import com.valbetec.sdkcollect.studyengine.storage.DataItem;
import com.valbetec.westudy.wxapi.WXShareHelper;

class ShareWeChatListener implements View.OnClickListener {
    final MainAdapter adapter;
    final DataItem item;

    ShareWeChatListener(MainAdapter mainAdapter, DataItem item) {
        adapter = mainAdapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        WXShareHelper.getInstance().shareLauncherToSession(item.mTitle, AppContext.get().getString(R.string.app_name), item.mUrl);
        // This dismisses the dialog most recently built by showShareDialog, which set shareDialog
        // before creating this listener.
        adapter.shareDialog.dismiss();
    }
}
