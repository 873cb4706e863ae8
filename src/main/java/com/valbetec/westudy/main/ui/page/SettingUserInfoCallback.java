/*
 * Receives stored user info. A non-null result posts UserInfoRunnable to show the logged-in
 * layout, then starts a count of the user's collected items, handled by CollectCountCallback. A
 * null result is ignored.
 */
package com.valbetec.westudy.main.ui.page;

import com.kingroot.common.thread.ThreadUtils;
import com.valbetec.sdkcollect.studyengine.storage.StorageManager;
import com.valbetec.sdkcollect.studyengine.storage.callback.UserInfoCallback;
import com.valbetec.westudy.wxapi.DataUserInfo;

class SettingUserInfoCallback implements UserInfoCallback
{

    final SettingPage page;

    SettingUserInfoCallback(SettingPage settingpage)
    {
        page = settingpage;
    }

    @Override
    public void onResult(DataUserInfo datauserinfo)
    {
        if(null != datauserinfo){
            ThreadUtils.post(new UserInfoRunnable(this, datauserinfo));
            StorageManager.getInstance().countUserItems(new CollectCountCallback(this));
        }
    }
}
