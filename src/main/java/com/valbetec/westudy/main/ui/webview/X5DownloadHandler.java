/*
 * Handles downloads in the X5 WebView the same way as the native handler: any non-empty URL is
 * parsed and sent to startActivity on the wrapper's context as an ACTION_VIEW intent, and null or
 * empty URLs are ignored.
 */
package com.valbetec.westudy.main.ui.webview;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.tencent.smtt.sdk.DownloadListener;

/**
 * @ClassName: X5DownloadHandler
 * @Description: X5内核WebView下载监听器
 */
class X5DownloadHandler implements DownloadListener {
    final WebViewWrapper owner;

    X5DownloadHandler(WebViewWrapper owner) {
        this.owner = owner;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            owner.context.startActivity(intent);
        }
    }
}
