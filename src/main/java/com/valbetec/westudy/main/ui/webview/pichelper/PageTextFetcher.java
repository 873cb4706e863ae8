/*
 * Extracts HTML from a WebViewWrapper page through a JavaScript bridge. requestText applies the
 * host's basic settings and registers the caller's TextCallback under the name "getText". The
 * inject methods run scripts that gather HTML, from the current selection or from the whole body,
 * and pass it to TcsJSBridge.invoke under that name. Scripts run through evaluateJs on KitKat and
 * later, or as javascript: URLs on older versions.
 */
package com.valbetec.westudy.main.ui.webview.pichelper;

import android.os.Build;

import com.valbetec.westudy.main.ui.webview.WebViewWrapper;

public final class PageTextFetcher {
    PageTextFetcher() {
    }

    public static PageTextFetcher getInstance() {
        return PageTextFetcherHolder.instance;
    }

    public void requestText(WebViewWrapper host, TextCallback callback) {
        host.configureBasicSettings();
        host.addJsInterface(callback, "getText");
    }

    public void injectSelectionScript(WebViewWrapper host) {
        // The script serializes the cloned nodes of the selection's first range to HTML. With
        // nothing selected, getRangeAt(0) throws inside the page and no invoke is made.
        String str = "javascript:(function getSelectedText() {\n" +
                "    var txt;\n" +
                "    if (window.getSelection) {\n" +
                "        var range = window.getSelection().getRangeAt(0);\n" +
                "        var container = window.document.createElement('div');\n" +
                "        container.appendChild(range.cloneContents());\n" +
                "        txt = container.innerHTML;\n" +
                "    } else if (window.document.getSelection) {\n" +
                "        var range = window.getSelection().getRangeAt(0);\n" +
                "        var container = window.document.createElement('div');\n" +
                "        container.appendChild(range.cloneContents());\n" +
                "        txt = container.innerHTML;\n" +
                "    } else if (window.document.selection) {\n" +
                "        txt = window.document.selection.createRange().htmlText;\n" +
                "    }\n" +
                "    TcsJSBridge.invoke(\"getText\", {text: txt});\n})()";
        // evaluateJavascript only exists from KitKat, so older versions load the script as a
        // javascript: URL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            host.evaluateJs(str);
        } else {
            host.loadUrl(str);
        }
        host.clearFocus();
    }

    public void injectBodyScript(WebViewWrapper host, String content) {
        // When long pictures are off, the script removes the element with id appendLPT before
        // reading the body, so it is left out of the text; when they are on, that line is just a
        // newline. If the element is absent, calling remove on null throws and no text is sent.
        String str =
                "(function getBodyText() {\n" +
                        (LongPicSettings.getInstance().isLongPicEnabled() ? "\n" : "    document.getElementById('appendLPT').remove();\n") +
                        "    var txt = document.body.innerHTML;\n" +
                        "    TcsJSBridge.invoke(\"getText\", {text: txt});\n" +
                        "})()";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            host.evaluateJs("javascript:" + str);
        } else {
            host.loadUrl("javascript:" + str);
        }
        host.clearFocus();
    }
}
