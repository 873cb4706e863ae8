/*
 * Receives login broadcasts for the settings page and routes them by action string. A LOGIN_OK
 * broadcast with extras becomes a LoginUserInfoTask posted through ThreadUtils; a LOGIN_ERROR
 * broadcast shows a toast asking the user to check the network and try again.
 */
package com.valbetec.westudy.main.ui.page;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.kingroot.common.thread.ThreadUtils;
import com.valbetec.westudy.wxapi.DataUserInfo;

    class LoginResultReceiver extends BroadcastReceiver {
        final SettingPage page;

        LoginResultReceiver(SettingPage settingPage) {
            this.page = settingPage;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(), "com.valbetec.westudy.LOGIN_OK")) {
                Bundle extras = intent.getExtras();
                // A LOGIN_OK intent without extras is ignored and leaves the page unchanged.
                if (extras != null) {
                    // -1 is the fallback when the sender put no article count in the extras.
                    int artCount = extras.getInt("key_art_count", -1);
                    ThreadUtils.post(new LoginUserInfoTask(this, (DataUserInfo) extras.getSerializable("key_user_info"), artCount));
                }
            } else if (TextUtils.equals(intent.getAction(), "com.valbetec.westudy.LOGIN_ERROR")) {
                this.page.showToast("登录异常，请检查网络再试一次哦");
            }
        }
    }
