/*
 * Declares a single no-argument action. DelayedCheckCallback implements it to apply a checked
 * state later.
 */
package com.valbetec.collectlib.baseui;

interface ActionCallback {
    void onAction();
}
