/*
 * Clears Glide's disk cache; onDestroy runs it on a new thread because Glide requires this call
 * off the main thread.
 */
package com.valbetec.westudy.main.ui.page;

import com.bumptech.glide.Glide;

class ClearImageCacheRunnable implements Runnable {
    final ArticleDetailPage page;

    ClearImageCacheRunnable(ArticleDetailPage detailPage) {
        page = detailPage;
    }

    public void run() {
        Glide.get(page.getContext()).clearDiskCache();
    }
}
