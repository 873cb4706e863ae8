/*
 * Relays a login result to LoginPage's handler. A null message means success and is sent as what
 * 0, which closes the page; any other message is sent as what 1 and shown as a toast.
 */
package com.valbetec.westudy.main.ui.page;

import com.valbetec.westudy.ResultCallback;

class LoginCallback extends ResultCallback {
    final LoginPage page;

    LoginCallback(LoginPage loginPage) {
        page = loginPage;
    }

    @Override
    public void onResult(String message) {
        if (message == null) {
            page.getHandler().sendEmptyMessage(0);
        } else {
            page.getHandler().sendMessage(page.getHandler().obtainMessage(1, message));
        }
    }
}
