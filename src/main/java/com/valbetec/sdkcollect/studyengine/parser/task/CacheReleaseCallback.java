/*
 * Completion hook that removes one URL from the manager's recent-URL map under the same class lock
 * parse uses, so that URL can be parsed again.
 */
package com.valbetec.sdkcollect.studyengine.parser.task;

import com.valbetec.sdkcollect.studyengine.parser.CompletionListener;

class CacheReleaseCallback implements CompletionListener {
    final ParseRequestManager manager;
    final String url;

    CacheReleaseCallback(ParseRequestManager manager, String url) {
        this.manager = manager;
        this.url = url;
    }

    @Override
    public void onComplete() {
        synchronized (ParseRequestManager.class) {
            this.manager.recentUrls.remove(this.url);
        }
    }
}
