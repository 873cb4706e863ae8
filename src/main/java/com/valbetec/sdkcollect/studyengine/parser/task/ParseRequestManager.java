/*
 * Single shared entry point that refuses a URL which is still being parsed or was started within
 * the last two minutes, answering that call with a null result. Otherwise it stamps the start time
 * and launches a fast or default task depending on the parse mode. The map is guarded by the class
 * lock, and the CacheReleaseCallback handed to the task removes the URL when its onComplete runs.
 */
package com.valbetec.sdkcollect.studyengine.parser.task;

import com.valbetec.sdkcollect.studyengine.parser.DataItemListener;
import com.valbetec.sdkcollect.studyengine.parser.ParseParam;
import com.valbetec.sdkcollect.studyengine.parser.ResultListener;

import java.util.HashMap;
import java.util.Map;

public class ParseRequestManager {
    Map<String, Long> recentUrls = new HashMap();

    ParseRequestManager() {
    }

    public static ParseRequestManager getInstance() {
        return ParseRequestManagerHolder.INSTANCE;
    }

    public void parse(ParseParam param, ResultListener resultListener, DataItemListener dataItemListener) {
        String url = param.getUrl();
        synchronized (ParseRequestManager.class) {
            if (isRecentlyParsed(url)) {
                if (resultListener != null) {
                    resultListener.onResult(null);
                }
                return;
            }
            // The check and the put share one lock, so two concurrent calls for the same URL
            // cannot both start a task.
            this.recentUrls.put(url, Long.valueOf(System.currentTimeMillis()));
        }
        BaseParseController task;
        // 根据解析模式分配不同的任务实现
        if (param.isParseMode()) {
            task = new FastParseTask(param);
        } else {
            task = new DefaultParseTask(param);
        }
        task.start(resultListener, dataItemListener, new CacheReleaseCallback(this, url));
    }

    public boolean isRecentlyParsed(String url) {
        if (this.recentUrls.containsKey(url)) {
            long currentTime = System.currentTimeMillis();
            // Entries older than 120000 ms (two minutes), or stamped later than the current time
            // as after a clock change, are removed and treated as not parsed.
            if (currentTime < this.recentUrls.get(url) || currentTime - this.recentUrls.get(url) > 120000) {
                this.recentUrls.remove(url);
            } else {
                return true;
            }
        }
        return false;
    }
}
