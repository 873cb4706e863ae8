/*
 * Receives the QQ user info response and hands it, together with the QQToken saved at
 * construction, to a new QqUserInfoFetchThread that does the parsing and login; errors and cancels
 * are ignored.
 */
package com.valbetec.westudy.main.ui.page;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

    class QqUserInfoListener implements IUiListener {
        final SettingPage page;
        final QQToken token;

        QqUserInfoListener(SettingPage settingPage, QQToken qQToken) {
            this.page = settingPage;
            this.token = qQToken;
        }

        @Override
        public void onComplete(Object obj) {
            new QqUserInfoFetchThread(this, obj).startThread();
        }

        @Override
        public void onError(UiError uiError) {
        }

        @Override
        public void onCancel() {
        }
    }
