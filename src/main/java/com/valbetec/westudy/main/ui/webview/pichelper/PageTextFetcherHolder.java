/*
 * Holds the single PageTextFetcher, created when this holder class is first initialized.
 */
package com.valbetec.westudy.main.ui.webview.pichelper;

class PageTextFetcherHolder {
    static final PageTextFetcher instance = new PageTextFetcher();
}
