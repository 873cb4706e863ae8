/*
 * Runs on the main looper and handles message 0 from JsBridge, where arg1 is the web view index
 * and obj the page source. A non-null String starts a ResultNotifier that works from this
 * handler's index and content fields, and then the view at that index is destroyed. Loader and
 * ParseTask are held weakly, so a queued message does not keep them alive.
 */
package com.valbetec.sdkcollect.studyengine.parser.task;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.valbetec.sdkcollect.studyengine.parser.web.WebPageLoader;

import java.lang.ref.WeakReference;

class ParseHandler extends Handler {

    int index;
    String content;
    private WeakReference<WebPageLoader> loaderRef;
    WeakReference<ParseTask> parseTaskRef;

    ParseHandler(Looper looper, WebPageLoader loader, ParseTask parseTask) {
        super(looper);
        this.loaderRef = new WeakReference(loader);
        this.parseTaskRef = new WeakReference(parseTask);
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch(message.what) {
            case 0:
                this.index = message.arg1;
                // A non-String obj is treated as no content: nothing is parsed, but the view is
                // still destroyed below.
                if(message.obj instanceof String) {
                    this.content = (String)message.obj;
                } else {
                    this.content = null;
                }

                if(this.content != null) {
                    (new ResultNotifier(this)).startThread();
                }

                if(this.loaderRef != null && this.loaderRef.get() != null) {
                    // The view is destroyed whether or not content was present, once the loader
                    // has not been collected.
                    this.loaderRef.get().destroyView(this.index);
                }
        }

    }
}
