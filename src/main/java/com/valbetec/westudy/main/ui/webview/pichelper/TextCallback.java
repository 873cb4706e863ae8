/*
 * Receives the HTML string a page sends back through the "getText" bridge name.
 */
package com.valbetec.westudy.main.ui.webview.pichelper;

public interface TextCallback {
    void onTextReceived(String text);
}
