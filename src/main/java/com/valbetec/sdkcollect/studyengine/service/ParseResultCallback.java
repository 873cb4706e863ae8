/*
 * Delivers a parse result to the remote ParseCallback, wrapped in a Bundle under the response key
 * the caller chose in StudyParseStub.parse.
 */
package com.valbetec.sdkcollect.studyengine.service;

import android.os.Bundle;
import android.os.RemoteException;

import com.valbetec.sdkcollect.studyengine.parser.ParseResult;
import com.valbetec.sdkcollect.studyengine.parser.ResultListener;
import com.valbetec.westudy.ParseCallback;

class ParseResultCallback implements ResultListener {

    final StudyParseStub outer;
    final ParseCallback parseCallback;
    final String responseKey;

    ParseResultCallback(StudyParseStub outer, String responseKey, ParseCallback parseCallback) {
        this.outer = outer;
        this.responseKey = responseKey;
        this.parseCallback = parseCallback;
    }

    @Override
    public void onResult(ParseResult parseResult) {
        Bundle bundle = new Bundle();
        // The key comes from the caller, who reads the result back with the same string it passed
        // as keyResponseData.
        bundle.putSerializable(responseKey, parseResult);

        // A null callback skips delivery, and a RemoteException from the callback is dropped.
        try {
            if (parseCallback != null) {
                parseCallback.onResult(bundle);
            }
        } catch (RemoteException e) {
        }
    }
}
