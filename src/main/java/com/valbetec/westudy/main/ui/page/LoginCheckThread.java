/*
 * Runs in the background: if the remote study service is connected, or becomes connected after a
 * 2000 ms wait and a second check, it asks the settings page to reload user info; any throwable is
 * swallowed.
 */
package com.valbetec.westudy.main.ui.page;

import com.kingroot.common.thread.WorkerThread;
import com.valbetec.sdkcollect.studyengine.service.StudyRemoteClient;

class LoginCheckThread extends WorkerThread
{

  final SettingPage page;

  LoginCheckThread(SettingPage settingpage)
  {
    page = settingpage;
  }

  @Override
  public void run()
  {
    try
    {
      // Gives the remote service one more chance to connect before giving up
      if(!StudyRemoteClient.getInstance().isConnected())
      {
        Thread.sleep(2000L);
        if(!StudyRemoteClient.getInstance().isConnected())
          return;
      }
        page.refreshUserInfo();
    }
    catch(Throwable _ex) { }
  }
}
