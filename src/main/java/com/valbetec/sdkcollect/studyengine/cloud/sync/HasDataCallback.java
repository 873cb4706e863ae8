/*
 * Turns a cloud query into a yes or no answer: true if any object came back, false otherwise. The
 * exception argument is not inspected, so only the list decides.
 */
package com.valbetec.sdkcollect.studyengine.cloud.sync;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.FindCallback;
import com.valbetec.sdkcollect.studyengine.cloud.callback.ResultCallback;

import java.util.List;

class HasDataCallback extends FindCallback<AVObject> {
    ResultCallback callback;

    @Override
    public void done(List<AVObject> list, AVException e) {
        if (callback != null) {
            if (list != null && !list.isEmpty()) {
                callback.onResult(true);
            } else {
                callback.onResult(false);
            }
        }
    }
}
