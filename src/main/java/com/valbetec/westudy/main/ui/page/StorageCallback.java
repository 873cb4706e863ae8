package com.valbetec.westudy.main.ui.page;

import com.valbetec.sdkcollect.studyengine.storage.callback.IntCallback;
import com.kingroot.common.thread.ThreadUtils;

    class StorageCallback implements IntCallback {
        final UserInfoCallback2 page;

        StorageCallback(UserInfoCallback2 userInfoCallback) {
            this.page = userInfoCallback;
        }

        /**
         * Does not touch the page here. It posts a PageLoadTask that carries the result value
         * unchanged.
         */
        @Override
        public void onResult(final int i) {
            ThreadUtils.post(new PageLoadTask(this, i));
        }
    }
