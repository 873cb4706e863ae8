/*
 * Listens for the outcome of a QQ re-authorisation started by QqReAuthTask; on success it retries
 * the user info fetch on that task's page, while errors and cancels are ignored.
 */
package com.valbetec.westudy.main.ui.page;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class QqReAuthListener implements IUiListener {
    final QqReAuthTask parentTask;

    QqReAuthListener(QqReAuthTask qqReAuthTask) {
        this.parentTask = qqReAuthTask;
    }

    @Override
    public void onComplete(Object obj) {
        this.parentTask.page.fetchQqUserInfo();
    }

    @Override
    public void onError(UiError uiError) {
    }

    @Override
    public void onCancel() {
    }
}
