/*
 * Button handler for the release-notes dialog opened from NewVersionSettingEntity. Cancel and
 * confirm dismiss the dialog when one was given and return true, while onClose returns false.
 */
package com.valbetec.westudy.main.ui.page;

import com.valbetec.westudy.main.ui.dialog.UpdateDialog;
import com.valbetec.westudy.main.ui.dialog.UpdateDialogListener;

class NewVersionDialogListener implements UpdateDialogListener {
    final NewVersionSettingEntity entity;
    final UpdateDialog dialog;

    NewVersionDialogListener(NewVersionSettingEntity entity, UpdateDialog dialog) {
        this.entity = entity;
        this.dialog = dialog;
    }

    @Override
    public boolean onClose() {
        return false;
    }

    @Override
    public boolean onCancel() {
        // The null check lets the listener be built without a dialog.
        if (dialog != null) {
            dialog.dismiss();
        }
        return true;
    }

    @Override
    public boolean onConfirm() {
        if (dialog != null) {
            dialog.dismiss();
        }
        return true;
    }
}
