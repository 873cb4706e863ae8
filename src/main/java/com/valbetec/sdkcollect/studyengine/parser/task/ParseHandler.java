package com.valbetec.sdkcollect.studyengine.parser.task;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.valbetec.sdkcollect.studyengine.parser.web.WebPageLoader;

import java.lang.ref.WeakReference;

/**
 * Main-thread handler for page source. Message 0 carries the index in arg1 and the source in obj.
 */
class ParseHandler extends Handler {

    int resultCode;
    String content;
    /**
     * Weak references keep a queued message from holding the loader or task alive.
     */
    private WeakReference<WebPageLoader> callbackRef;
    WeakReference<ParseTask> parseTaskRef;

    ParseHandler(Looper looper, WebPageLoader loader, ParseTask parseTask) {
        super(looper);
        this.callbackRef = new WeakReference(loader);
        this.parseTaskRef = new WeakReference(parseTask);
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch(message.what) {
            case 0:
                this.resultCode = message.arg1;
                if(message.obj instanceof String) {
                    this.content = (String)message.obj;
                } else {
                    this.content = null;
                }

                // A non-string obj skips the notifier thread, but the view below is still
                // destroyed.
                if(this.content != null) {
                    (new ResultNotifier(this)).startThread();
                }

                // The view is destroyed with the index as its code, even when the loader is the
                // only thing left.
                if(this.callbackRef != null && this.callbackRef.get() != null) {
                    ((WebPageLoader)this.callbackRef.get()).destroyView(this.resultCode);
                }
        }

    }
}
