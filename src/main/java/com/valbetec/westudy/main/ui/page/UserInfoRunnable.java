/*
 * Runs the posted user info update: switches the page to its logged-in layout and sets the name
 * and icon, passing -1 so the count text is left for the count callback.
 */
package com.valbetec.westudy.main.ui.page;

import com.valbetec.westudy.wxapi.DataUserInfo;

class UserInfoRunnable implements Runnable{
  final SettingUserInfoCallback callback;
  final DataUserInfo info;
  
  UserInfoRunnable(SettingUserInfoCallback callback,DataUserInfo info){
    this.callback=callback;
    this.info=info;
  }
  
  @Override
  public void run() {
    callback.page.updateLoginView(false);
    callback.page.updateUserInfo(info, -1);
  }
  
}
