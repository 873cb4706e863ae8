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
    public void onDownloadStart(String s, String s2, String s3, String s4, long l) {
        if (!TextUtils.isEmpty(s)) {
            Uri uri = Uri.parse(s);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            owner.context.startActivity(intent);
        }
    }
}
