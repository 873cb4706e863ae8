/*
 * Copies a user's profile from the given entity onto the logged-in cloud user and saves it in the
 * background. A save callback passes the outcome to the caller.
 */
package com.valbetec.sdkcollect.studyengine.cloud.sync;

import com.avos.avoscloud.AVUser;
import com.valbetec.sdkcollect.studyengine.cloud.callback.ResultCallback;
import com.valbetec.sdkcollect.studyengine.cloud.param.UserEntity;
import com.valbetec.sdkcollect.studyengine.utils.CryptoUtils;
import com.valbetec.westudy.wxapi.DataUserInfo;

/**
 * 更新用户信息
 */

public class UserInfoManager {
  UserInfoManager() {
  }

  public static UserInfoManager getInstance() {
    return UserInfoManagerHolder.instance;
  }

  /**
   * 更新用户信息
   *
   * @param userObject 数据
   * @param callback   结果回调
   */
  public void updateUserInfo(final UserEntity userObject, ResultCallback callback) {
    // A null entity or one without user info answers false and touches nothing.
    if (userObject == null || userObject.getUserInfo() == null) {
      if (callback != null) {
        callback.onResult(false);
      }
      return;
    }
    DataUserInfo info = userObject.getUserInfo();
    AVUser currentUser = AVUser.getCurrentUser();
    // Only the logged-in AVUser is updated, and its fields keep their short keys as they stand;
    // without one the callback gets false.
    if (currentUser != null) {
      currentUser.put("u1", info.getNickName());
      currentUser.put("u4", info.getHeadimgurl());
      currentUser.put("u6", "1");
      // Stores the sex value converted to text.
      currentUser.put("i0", "" + info.getSex());
      currentUser.put("i1", info.getProvince());
      currentUser.put("i2", info.getCity());
      currentUser.put("i3", info.getCountry());
      // The sensitive info is stored only in its encrypted form.
      currentUser.put("i8", CryptoUtils.encrypt(info.getSensitiveInfo()));
      // Saving runs in the background, and the caller learns the outcome only from the save
      // callback.
      currentUser.saveInBackground(new UserInfoSaveCallback(this, callback));
    } else if (callback != null) {
      callback.onResult(false);
    }
  }
}
