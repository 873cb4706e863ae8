/*
 * Implements the parsing engine by wrapping each parse request in a ParseTask and handing it to
 * TaskRunner, so parse returns without waiting for the result. Storage access goes straight to the
 * StorageManager singleton.
 */
package com.valbetec.sdkcollect.studyengine;

import android.text.TextUtils;

import com.valbetec.sdkcollect.studyengine.parser.DataItemListener;
import com.valbetec.sdkcollect.studyengine.parser.ParseParam;
import com.valbetec.sdkcollect.studyengine.parser.ResultListener;
import com.valbetec.sdkcollect.studyengine.storage.StorageManager;
import com.valbetec.sdkcollect.studyengine.utils.TaskRunner;

/**
 * 定义文章解析后台的默认实现
 */
class DefaultEngine implements StudyEngine
{
    // -------------------------------------------------------------------------
    @Override
    public void parse(ParseParam param, ResultListener resultListener, DataItemListener dataListener)
    {
        TaskRunner.postTask(new ParseTask(this, param, resultListener, dataListener));
    }

    @Override
    public StorageManager getStorage()
    {
        return StorageManager.getInstance();
    }

    // -------------------------------------------------------------------------
    final boolean isValidParam(ParseParam param)
    {
        // ParseTask calls this first: a request needs a non-null param whose URL is neither null
        // nor empty.
        return (param != null && !TextUtils.isEmpty(param.getUrl()));
    }
}
