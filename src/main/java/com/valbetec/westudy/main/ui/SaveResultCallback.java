/*
 * Save callback that tells the user the outcome with a long toast: the saved_success string when
 * the save succeeds, and saved_failed on error.
 */
package com.valbetec.westudy.main.ui;

import android.app.Activity;
import android.widget.Toast;

import com.kingroot.common.utils.app.AppContext;
import com.kingroot.common.utils.app.ToastUtil;
import com.valbetec.mz.R;
import com.valbetec.westudy.main.image.SaveCallback;

public class SaveResultCallback implements SaveCallback
{
    final Activity activity;

    public SaveResultCallback(Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSaved()
    {
        ToastUtil.show(AppContext.getResources().getString(R.string.saved_success), Toast.LENGTH_LONG);
    }

    @Override
    public void onError()
    {
        ToastUtil.show(AppContext.getResources().getString(R.string.saved_failed), Toast.LENGTH_LONG);
    }
}
