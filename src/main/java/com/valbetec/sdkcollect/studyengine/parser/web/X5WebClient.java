/*
 * Follows the loading state of an X5 WebView and, after a page finishes without a pending
 * redirect, runs script that hands the page's HTML to the java_obj bridge with the flag 0. A
 * navigation that comes in mid-load is marked as a redirect so that the next finish is skipped.
 * Accepted URLs are loaded in the same view, and SSL errors stop the load.
 */
package com.valbetec.sdkcollect.studyengine.parser.web;

import android.graphics.Bitmap;

import com.valbetec.sdkcollect.studyengine.utils.HtmlParseUtils;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebViewClient;

class X5WebClient extends WebViewClient{
    /**
     * Cleared whenever a page or a navigation starts, and set only by a finish with no redirect
     * pending.
     */
    boolean ready = true;
    /**
     * Each redirect skips exactly one onPageFinished, which resets this flag.
     */
    boolean redirected = false;

    @Override
    public void onPageStarted(com.tencent.smtt.sdk.WebView webView, String url, Bitmap bitmap)
    {
        super.onPageStarted(webView, url, bitmap);

        // Page is not ready yet
        ready = false;
    }

    @Override
    public void onLoadResource(com.tencent.smtt.sdk.WebView webView, String url) {
        super.onLoadResource(webView, url);
    }

    @Override
    public void onPageFinished(com.tencent.smtt.sdk.WebView webView, String url)
    {
        super.onPageFinished(webView, url);

        if (!redirected){
            // Page is ready now
            ready = true;
        }

        // The flag 0 here, against 1 in the system client, is the only thing that tells the bridge
        // which kind of view sent the HTML.
        if (ready && !redirected){// The page is ready, start parser
            webView.loadUrl("javascript:window.java_obj.getSource(document.getElementsByTagName('html')[0].innerHTML, " +
                    "0);");
        } else {
            redirected = false;
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, String url)
    {
        // A navigation that arrives while a load is in progress counts as a redirect; one that
        // arrives after a finished page does not.
        if (!ready){
            redirected = true;
        }

        // Page is not ready yet
        ready = false;

        if (HtmlParseUtils.isHttpUrl(url)){
            webView.loadUrl(url);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onReceivedSslError(com.tencent.smtt.sdk.WebView webView, SslErrorHandler sslErrorHandler,
                                   com.tencent.smtt.export.external.interfaces.SslError sslError) {
        // Cancelling means no page on a connection with a certificate error is loaded or read.
        sslErrorHandler.cancel();
    }
}
