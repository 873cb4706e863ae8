/*
 * Holds the single UserInfoManager, created once when this class is initialized.
 */
package com.valbetec.sdkcollect.studyengine.cloud.sync;

/**
 * UserInfoManager 单例持有
 */

class UserInfoManagerHolder {
  static final UserInfoManager instance;

  static {
    instance = new UserInfoManager();
  }
}
