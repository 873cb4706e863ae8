/*
 * Empty package-private class with only a no-argument constructor.
 */
package com.valbetec.westudy.main.ui.webview.pichelper;

class EmptyPicHelper {
    EmptyPicHelper() {
    }
}
