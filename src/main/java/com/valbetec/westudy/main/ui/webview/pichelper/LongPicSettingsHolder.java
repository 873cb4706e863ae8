/*
 * Lazy holder: the shared settings object is built on first access to this class.
 */
package com.valbetec.westudy.main.ui.webview.pichelper;

class LongPicSettingsHolder {
    static final LongPicSettings settings = new LongPicSettings();
}
