/*
 * Callback interface that receives a float scroll offset whenever the offset changes.
 */
package com.valbetec.collectlib.baseui;

public interface ScrollOffsetListener {
    void onOffsetChanged(float offset);
}
