/*
 * Handles taps on the settings page's login button. It first clears any pending login notice dot.
 * It then either reports a missing network with a toast or opens the page's login choice menu.
 */
package com.valbetec.westudy.main.ui.page;

import android.view.View;

import com.kingroot.common.network.NetworkUtils;
import com.kingroot.common.utils.app.AppContext;
import com.kingroot.common.utils.app.ToastUtil;
import com.valbetec.collectlib.network.report.StatHelper;
import com.valbetec.mz.R;
import com.valbetec.westudy.wxapi.AccountManager;
import com.valbetec.westudy.wxapi.WXStatsReporter;

class LoginClickListener
    implements android.view.View.OnClickListener
{

    final SettingPage page;

    LoginClickListener(SettingPage settingpage)
    {
        page = settingpage;
    }

    @Override
    public void onClick(View view)
    {
        // The flag is cleared in AccountManager as well as on the page, so SettingPage's
        // constructor reads it as not pending next time and the dot stays hidden.
        if (page.loginDotShown)
        {
            page.loginDotShown = false;
            AccountManager.getInstance().setLoginNoticePending(false);
            page.loginNoticeDot.setVisibility(View.INVISIBLE);
        }
        // A network type of -1 is treated as no connection: a network error toast is shown, a
        // WeChat login result of 0 with message "-1" is reported, and the menu is not opened.
        if (-1 == NetworkUtils.getNetworkType(page.getContext()))
        {
            ToastUtil.show(AppContext.getResources().getString(R.string.login_network_error));
            WXStatsReporter.reportWechatLoginResultWithMessage(0, String.valueOf(-1));
            return;
        } else
        {
            page.loginDialog.show();
            StatHelper.reportAsync(393071);
            return;
        }
    }
}
