/*
 * Key hook for dialogs; returning true lets the back key close them.
 */
package com.valbetec.westudy.main.ui;

import android.view.KeyEvent;

public interface KeyInterceptor {

    boolean interceptKey(int keyCode, KeyEvent event);

}
