/*
 * Tracks whether a system WebView's current page has finished loading without being redirected.
 * Once it has, it asks the page to pass its HTML to the java_obj bridge with the flag 1. It loads
 * URLs that HtmlParseUtils accepts inside the same view, and it cancels any load that has an SSL
 * error.
 */
package com.valbetec.sdkcollect.studyengine.parser.web;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valbetec.sdkcollect.studyengine.utils.HtmlParseUtils;

class SystemWebClient extends WebViewClient{
    boolean ready = true;
    /**
     * Set when a navigation starts while a page is still loading; the next onPageFinished clears
     * it instead of reading the page.
     */
    boolean redirected = false;

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon)
    {
        super.onPageStarted(view, url, favicon);

        // Page is not ready yet
        ready = false;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url)
    {
        super.onPageFinished(view, url);

        if (!redirected){
            // Page is ready now
            ready = true;
        }

        // For example, if A starts and then redirects to B, redirected is true, so A's finish only
        // clears it; B's finish then sets ready and reads B.
        if (ready && !redirected){// The page is ready, start parser
            view.loadUrl("javascript:window.java_obj.getSource(document.getElementsByTagName('html')[0].innerHTML, " +
                    "1);");
        } else {
            redirected = false;
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        if (!ready){
            redirected = true;
        }

        // Page is not ready yet
        ready = false;

        if (HtmlParseUtils.isHttpUrl(url)){
            view.loadUrl(url);
            return true;
        } else {
            // Returning false lets the WebView handle URLs that are not accepted.
            return false;
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }
}
