package com.valbetec.westudy.main.ui.page;

    class PageLoadTask implements Runnable {
        final StorageCallback callback;
        final int pageIndex;

        PageLoadTask(StorageCallback storageCallback, int i) {
            this.callback = storageCallback;
            this.pageIndex = i;
        }

        @Override
        public void run() {
            // Passes null user info, with the storage result as the count argument.
            // LoginUserInfoTask fills that same slot with artCount.
            this.callback.page.page.updateUserInfo(null, this.pageIndex);
        }
    }
