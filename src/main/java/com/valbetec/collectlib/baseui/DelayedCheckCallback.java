/*
 * Applies a checked state to a QSwitchCheckBox through setSuperChecked, then posts an
 * EnableRunnable that re-enables the box 300 ms later.
 */
package com.valbetec.collectlib.baseui;

class DelayedCheckCallback implements ActionCallback {

    final QSwitchCheckBox checkBox;
    final boolean checked;

    DelayedCheckCallback(QSwitchCheckBox checkBox, boolean checked) {
        this.checkBox = checkBox;
        this.checked = checked;
    }

    @Override
    public void onAction() {
        this.checkBox.setSuperChecked(checked);
        // The runnable is posted on the check box's own view, and it receives this callback so it
        // can reach the box.
        this.checkBox.postDelayed(new EnableRunnable(this), 300L);
    }

}
