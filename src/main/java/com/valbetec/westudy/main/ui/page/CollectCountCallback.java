package com.valbetec.westudy.main.ui.page;

import com.valbetec.sdkcollect.studyengine.storage.callback.IntCallback;
import com.kingroot.common.thread.ThreadUtils;

    class CollectCountCallback implements IntCallback {
        final SettingUserInfoCallback userInfoCallback;

        CollectCountCallback(SettingUserInfoCallback userInfoCallback) {
            this.userInfoCallback = userInfoCallback;
        }

        /**
         * Does not touch the page here. It posts a CollectCountTask that carries the result value
         * unchanged.
         */
        @Override
        public void onResult(final int count) {
            ThreadUtils.post(new CollectCountTask(this, count));
        }
    }
