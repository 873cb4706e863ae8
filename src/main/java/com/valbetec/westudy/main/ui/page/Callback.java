/*
 * Single no-argument hook, called to signal that some work has completed.
 */
package com.valbetec.westudy.main.ui.page;

public interface Callback {
    void onComplete();
}
