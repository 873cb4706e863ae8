package com.valbetec.westudy.main.ui.webview;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.DownloadListener;

/**
 * @ClassName: DownloadHandler
 * @Description: 本地WebView下载监听器
 */
class DownloadHandler implements DownloadListener {
    final WebViewWrapper owner;

    DownloadHandler(WebViewWrapper owner) {
        this.owner = owner;
    }

    @Override
    public void onDownloadStart(String s, String s2, String s3, String s4, long l) {
        if (!TextUtils.isEmpty(s)) {
            Uri uri = Uri.parse(s);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            owner.context.startActivity(intent);
        }
    }
}
