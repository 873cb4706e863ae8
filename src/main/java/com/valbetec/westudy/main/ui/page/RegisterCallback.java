/*
 * Relays a sign-up result to LoginPage in the same way as LoginCallback. A null message means
 * success and finishes the page through what 0; any other message is toasted through what 1.
 */
package com.valbetec.westudy.main.ui.page;

import com.valbetec.westudy.ResultCallback;

class RegisterCallback extends ResultCallback {
    final LoginPage page;

    RegisterCallback(LoginPage loginPage) {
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
