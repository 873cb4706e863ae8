/*
 * Settings row that shows the release notes of the installed version. Its text comes from string
 * resources, with the version name from getVersionName(context, false), and it never shows the new
 * flag. A click builds an UpdateDialog and shows it through DialogHelper with the explanation
 * strings and a NewVersionDialogListener. The dialog is then reduced to a single acknowledge
 * button.
 */
package com.valbetec.westudy.main.ui.page;

import android.content.Context;

import com.kingroot.common.framework.core.FrameworkContext;
import com.kingroot.common.utils.app.AppContext;
import com.valbetec.mz.R;
import com.valbetec.westudy.main.ui.dialog.DialogHelper;
import com.valbetec.westudy.main.ui.dialog.UpdateDialog;
import com.valbetec.westudy.main.ui.setting.KmSettingVersionTitleEntity;

/**
 * 更新说明按钮
 */
class NewVersionSettingEntity extends KmSettingVersionTitleEntity {
    final AboutSoftwarePage page;

    NewVersionSettingEntity(AboutSoftwarePage page) {
        this.page = page;
    }

    @Override
    public boolean enableDpSmaller() {
        return true;
    }

    @Override
    public boolean showNewFlag() {
        return false;
    }

    @Override
    public String getVersion(Context context) {
        String curVerInfo = String.format(AppContext.get().getString(R.string.setting_version_explain), AboutSoftwarePage.getVersionName(context, false));
        return curVerInfo;
    }

    @Override
    public String getTitle(Context context) {
        return AppContext.get().getString(R.string.software_new_version_explain);
    }

    @Override
    public void onClick(Context context) {
        UpdateDialog updateDialog = new UpdateDialog(page.getContext());
        // The listener receives this same dialog instance so that its buttons can dismiss it.
        DialogHelper.show(FrameworkContext.getContext(), updateDialog, AppContext.get().getString(R.string.software_new_version_explain), AppContext.get().getString(R.string.current_version_explain), true, new NewVersionDialogListener(this, updateDialog));
        // The cancel button is hidden after the dialog is shown; 8 is the value of View.GONE,
        // which leaves only the confirm button, relabelled on the next line.
        updateDialog.setCancelVisibility(8);
        updateDialog.setConfirmText(AppContext.get().getString(R.string.software_btn_know));
    }

    @Override
    public boolean isVisible() {
        return true;
    }
}
