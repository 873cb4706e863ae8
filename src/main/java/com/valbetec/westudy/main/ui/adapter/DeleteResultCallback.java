package com.valbetec.westudy.main.ui.adapter;

import android.os.RemoteException;

import com.kingroot.common.thread.ThreadUtils;
import com.kingroot.common.utils.app.AppContext;
import com.kingroot.common.utils.app.ToastUtil;
import com.valbetec.collectlib.settings.LikeManager;
import com.valbetec.mz.R;
import com.valbetec.sdkcollect.studyengine.service.StudyRemoteClient;
import com.valbetec.sdkcollect.studyengine.storage.callback.BoolCallback;
import com.valbetec.westudy.main.entrance.clipboard.ClipboardHelper;

/**
 * On success, row removal and file deletion are posted via ThreadUtils. The like flag for mUrl and
 * the clipboard are cleared, and deleteItem is called with the item's ids. A
 * RemoteException from it does not change the outcome.
 */
class DeleteResultCallback implements BoolCallback {
    final DeleteItemTask task;

    DeleteResultCallback(DeleteItemTask task) {
        this.task = task;
    }

    @Override
    public void onResult(boolean result) {
        if (result) {
            ThreadUtils.post(new DeleteCleanupRunnable(this));
            LikeManager.getInstance().setLiked(task.listener.item.mUrl, false);
            ClipboardHelper.getInstance().clearClipboard();
            ToastUtil.show(AppContext.get().getString(R.string.deleted_success));
            try {
                StudyRemoteClient.getInstance().deleteItem(task.listener.item.mUserId, task.listener.item.mCloudId,
                        null);
            } catch (RemoteException e) {

            }
        } else {
            ToastUtil.show(AppContext.get().getString(R.string.deleted_failed));
        }
    }
}
