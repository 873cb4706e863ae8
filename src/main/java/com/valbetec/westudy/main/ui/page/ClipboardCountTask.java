/*
 * Refreshes the main page's pending-items hint from the count LikeManager holds. Above zero, the
 * count is filled into a formatted string that is parsed as HTML and shown; at zero the hint is
 * hidden. It changes views, so ClipboardReceiver posts it to the main thread.
 */
package com.valbetec.westudy.main.ui.page;

import android.text.Html;
import android.view.View;

import com.kingroot.common.utils.app.AppContext;
import com.valbetec.collectlib.settings.LikeManager;
import com.valbetec.mz.R;

/**
 * 剪贴板数量提示
 */
class ClipboardCountTask implements Runnable {
    final ClipboardReceiver receiver;

    ClipboardCountTask(ClipboardReceiver clipboardReceiver) {
        receiver = clipboardReceiver;
    }

    @Override
    public void run() {
        int size = LikeManager.getInstance().getItems().size();
        if (size > 0) {
            receiver.page.typesetText.setVisibility(View.VISIBLE);
            receiver.page.typesetText.setText(Html.fromHtml(String.format(AppContext.get().getString(R.string.url_is_typeset), String.valueOf(size))));

        } else {
            receiver.page.typesetText.setVisibility(View.GONE);
        }
    }
}
