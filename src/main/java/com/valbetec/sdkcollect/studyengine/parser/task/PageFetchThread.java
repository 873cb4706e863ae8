/*
 * Direct-fetch fallback started after the web view retries run out. It requests the URL with
 * Jsoup, a desktop browser user agent and a 5 s timeout. On status 200 it parses the document with
 * KReadability and feeds it to the shared ParseTask under tracker slot 2. A non-200 status records
 * flag 1024 in slot 2, and an IO failure records flag 2048.
 */
package com.valbetec.sdkcollect.studyengine.parser.task;

import com.kingroot.common.thread.WorkerThread;
import com.valbetec.sdkcollect.studyengine.parser.KReadability;

import java.io.IOException;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

class PageFetchThread extends WorkerThread {

    final BaseParseController controller;

    PageFetchThread(BaseParseController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.tracker.record(2, 1, 0);

        try {
            Connection connection = Jsoup.connect(controller.params.getUrl());
            if(connection.userAgent("Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/535.21 (KHTML, like Gecko) Chrome/19.0.1042.0 Safari/535.21").timeout(5000).ignoreHttpErrors(true).execute().statusCode() == 200) {
                // get() sends the request again and parses that response; the execute() call above
                // was used only for its status code.
                Document document = connection.get();
                KReadability readability = new KReadability(document, controller.tracker, 2);
                // The HTML passed is "", and useReadability is true so the reader built here is
                // used; the error-page text checks in ParseTask never match. If a web view already
                // delivered, ParseTask ignores this call.
                controller.parseTask.parse("", readability, true, 2);
            } else {
                controller.tracker.recordWithFlag(2, 2, 1024, true);
            }

        } catch (IOException e) {
            controller.tracker.recordWithFlag(2, 2, 2048, true);
        }
    }
}
