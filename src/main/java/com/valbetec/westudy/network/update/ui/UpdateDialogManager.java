package com.valbetec.westudy.network.update.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.valbetec.mz.R;
import com.valbetec.westudy.main.ui.SettingActivity;
import com.valbetec.westudy.main.ui.dialog.DialogHelper;
import com.valbetec.westudy.main.ui.dialog.UpdateDialogListener;
import com.valbetec.westudy.network.update.CheckResult;
import com.valbetec.westudy.network.update.UpdateConfig;
import com.valbetec.westudy.network.update.UpdateManager;

/**
 * The main screen's update prompt, at most once a run and not once a download exists. Updating
 * opens Settings with the update action, which downloads there; declining is remembered.
 */
public class UpdateDialogManager {

    private static final UpdateDialogManager instance = new UpdateDialogManager();
    private boolean shown;

    public static UpdateDialogManager getInstance() {
        return instance;
    }

    public void show(final Context context) {
        if (shown || UpdateManager.getInstance().getDownloadHandle() != null) {
            return;
        }
        shown = true;
        CheckResult result = UpdateManager.getInstance().getCheckResult();
        String message = result != null && !TextUtils.isEmpty(result.mMessage) ? result.mMessage
                : context.getString(R.string.km_update_bar_content);
        DialogHelper.show(context, message, context.getString(R.string.update_positive_btn), true, new UpdateDialogListener() {
            @Override
            public boolean onClose() {
                return true;
            }

            @Override
            public boolean onCancel() {
                UpdateConfig.setUpdateDeclined(true);
                return true;
            }

            @Override
            public boolean onConfirm() {
                UpdateConfig.setUpdateDeclined(false);
                Intent intent = new Intent(context, SettingActivity.class);
                intent.putExtra("UPDATE", "com.valbetec.westudy.UPDATE_ACTION");
                intent.putExtra("update_show_feature", false);
                context.startActivity(intent);
                return true;
            }
        });
    }
}
