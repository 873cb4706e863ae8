/*
 * Handler that invalidates its QSwitchCheckBox on every message it receives, whatever the
 * message's what or payload. Sending any message therefore schedules a redraw of the box.
 */
package com.valbetec.collectlib.baseui;

import android.os.Handler;
import android.os.Message;

class RedrawHandler extends Handler {

    private final QSwitchCheckBox checkBox;

    RedrawHandler(QSwitchCheckBox checkBox) {
        this.checkBox = checkBox;
    }

    @Override
    public void handleMessage(Message msg) {
        this.checkBox.invalidate();
    }

}
