package com.valbetec.westudy.main.ui.page;

import android.content.Intent;
import android.view.View;

import com.valbetec.westudy.main.ui.LoginActivity;

/**
 * The login chooser's username item: opens LoginActivity (sign in or register with a password).
 */
class AccountLoginClickListener implements View.OnClickListener {
    final SettingPage page;

    AccountLoginClickListener(SettingPage settingPage) {
        this.page = settingPage;
    }

    @Override
    public void onClick(View view) {
        this.page.getActivity().startActivity(new Intent(this.page.getContext(), LoginActivity.class));
        this.page.loginDialog.dismiss();
    }
}
