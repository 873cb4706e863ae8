/*
 * Turns web view download requests into an ACTION_VIEW intent for the download URL, started from
 * the page's activity. Empty or null URLs are ignored. If no installed app can handle the intent,
 * the ActivityNotFoundException is caught and the download is dropped.
 */
package com.valbetec.westudy.main.ui.page;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.valbetec.collectlib.baseui.BaseActivityPage;
import com.tencent.smtt.sdk.DownloadListener;

class WebDownloadListener implements DownloadListener {
    final BaseActivityPage page;

    WebDownloadListener(BaseActivityPage page) {
        this.page = page;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                page.getActivity().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // no installed app views this download
            }
        }
    }

}
