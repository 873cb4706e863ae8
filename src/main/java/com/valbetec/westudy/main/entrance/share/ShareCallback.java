/*
 * Bridges the parse service's bundle-based callback to a ResultListener. It reads the ParseResult
 * serialized under StudyParseService.keyParseOut and passes it on.
 */
package com.valbetec.westudy.main.entrance.share;

import android.os.Bundle;

import com.valbetec.sdkcollect.studyengine.parser.ParseResult;
import com.valbetec.sdkcollect.studyengine.parser.ResultListener;
import com.valbetec.sdkcollect.studyengine.service.StudyParseService;
import com.valbetec.westudy.StudyCallback;

class ShareCallback extends StudyCallback {

    final ShareContentParser parser;
    final ResultListener listener;

    ShareCallback(ShareContentParser parser, ResultListener listener) {
        this.parser = parser;
        this.listener = listener;
    }

    @Override
    public void onResult(Bundle data) {
        ParseResult result = (ParseResult) data.getSerializable(StudyParseService.keyParseOut);
        if (listener != null) {
            listener.onResult(result);
        }
    }
}
