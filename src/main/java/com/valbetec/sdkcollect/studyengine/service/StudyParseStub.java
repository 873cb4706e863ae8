/*
 * Serves the parse binder. syncAll goes to SyncManager, and parse reads a ParseParam from the
 * Bundle, runs it through EngineFacade, returns the result via ParseResultCallback and broadcasts
 * exchanged items via ExchangeDoneNotifier.
 */
package com.valbetec.sdkcollect.studyengine.service;

import android.os.Bundle;

import com.valbetec.sdkcollect.studyengine.EngineFacade;
import com.valbetec.sdkcollect.studyengine.parser.ParseParam;
import com.valbetec.sdkcollect.studyengine.utils.SyncManager;
import com.valbetec.westudy.ParseCallback;
import com.valbetec.westudy.StudyInterfaceFactory;

/**
 * @desc 采用ParseParam/ParseResult作为解析输入输出的工具帮助类
 */

class StudyParseStub extends StudyInterfaceFactory {

    @Override
    public void syncAll() {
        SyncManager.getInstance().syncAll();
    }

    @Override
    public void parse(String keyRequestData, String keyResponseData, Bundle bundle, ParseCallback parseCallback) {
        // When the request key is absent, getSerializable yields null and that null is passed to
        // the engine as is.
        ParseParam in = (ParseParam) bundle.getSerializable(keyRequestData);
        EngineFacade.getInstance().parse(in, new ParseResultCallback(this, keyResponseData, parseCallback), new ExchangeDoneNotifier(this));

    }
}
