/*
 * Listener receiving a DataUserInfo; UserInfoInserter treats null as no stored record.
 */
package com.valbetec.sdkcollect.studyengine.storage.callback;

import com.valbetec.westudy.wxapi.DataUserInfo;

public interface UserInfoCallback {

    public void onResult(DataUserInfo info);

}
