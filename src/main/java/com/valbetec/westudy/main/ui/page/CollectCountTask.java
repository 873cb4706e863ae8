/*
 * Carries the collect count that CollectCountCallback posts through ThreadUtils and, when run,
 * passes it to the settings page's updateUserInfo with null user info.
 */
package com.valbetec.westudy.main.ui.page;

    class CollectCountTask implements Runnable {
        final CollectCountCallback callback;
        final int count;

        CollectCountTask(CollectCountCallback collectCountCallback, int count) {
            this.callback = collectCountCallback;
            this.count = count;
        }

        @Override
        public void run() {
            this.callback.userInfoCallback.page.updateUserInfo(null, this.count);
        }
    }
