/*
 * Exposed to page script by the web loader. getSource receives a page's HTML and the index of the
 * view that produced it, on the WebView's script-bridge thread rather than the main thread. For
 * URLs containing one checked host, it may take a target URL from the source and restart the whole
 * collection on it, dropping the current source. Otherwise, source of 50 or more characters stops
 * the ticks and the pending direct fetch and goes to ParseHandler as message 0.
 */
package com.valbetec.sdkcollect.studyengine.parser.task;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.kingroot.common.app.MyApplication;
import com.valbetec.collectlib.settings.LikeManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

public final class JsBridge {

    final BaseParseController controller;

    public JsBridge(BaseParseController controller) {
        this.controller = controller;
    }

    @JavascriptInterface
    public void getSource(String source, int index) {
        if(controller.params.getUrl().contains("sc.qq.com")) {
            // After a restart, if the new URL still contains the checked host, the first delivery
            // only clears the flag and is dropped; the next one is examined again.
            if(controller.parsing) {
                controller.parsing = false;
                return;
            }

            // restart parsing with the URL extracted from the page source
            String targetUrl = com.valbetec.sdkcollect.studyengine.parser.source.SourceUtils.extractUrl(source);
            if(!TextUtils.isEmpty(targetUrl)) {
                // Stats, the open collect, the ticks and the pending fetch all belong to the old
                // URL. They are cleared before the URL is swapped and the tick count reset, so
                // startFetch begins fresh.
                controller.tracker.clearStored();
                LikeManager.getInstance().onCollectEnd(controller.params.getUrl());
                controller.cancelTick();
                controller.handler.removeCallbacks(controller.fetchRunnable);
                controller.parsing = true;
                controller.params.setUrl(targetUrl);
                controller.tickCount = 0;
                controller.startFetch();
                return;
            }
        }

        // In debug mode the source is written to log.html in the app's external files directory.
        // The file is deleted first, so the append keeps only this page; IO errors are ignored.
        if(MyApplication.isDebugMode()) {
            try {
                File file = new File(controller.context.getExternalFilesDir(null), "log.html");
                if(file.exists()) {
                    file.delete();
                }

                FileOutputStream stream = new FileOutputStream(file, true);
                OutputStreamWriter writer = new OutputStreamWriter(stream, "utf-8");
                writer.write(source);
                writer.flush();
                writer.close();
            } catch (IOException e) {
            }
        }

        // Null or short source counts as no page yet, and the ticks keep running. For example, 49
        // characters is ignored and 50 is accepted.
        if(source != null && source.length() >= 50) {
            controller.cancelTick();
            controller.handler.removeCallbacks(controller.fetchRunnable);
            // what 0, arg1 holding the view index and obj holding the source are the fields
            // ParseHandler reads.
            controller.handler.sendMessage(controller.handler.obtainMessage(0, index, -1, source));
        }
    }
}
