/*
 * Runs one parse request away from the caller's thread. The owning DefaultEngine checks the param
 * first, then ParamValidator checks the URL, and the work reaches ArticleParser with both
 * listeners only if both checks pass.
 */
package com.valbetec.sdkcollect.studyengine;

import com.valbetec.sdkcollect.studyengine.validator.ParamValidator;
import com.valbetec.sdkcollect.studyengine.parser.ArticleParser;
import com.valbetec.sdkcollect.studyengine.parser.DataItemListener;
import com.valbetec.sdkcollect.studyengine.parser.ParseParam;
import com.valbetec.sdkcollect.studyengine.parser.ResultListener;

/**
 * 解析任务
 */
class ParseTask implements Runnable
{
    final DefaultEngine owner;
    final ParseParam param;
    final ResultListener callback;
    final DataItemListener listener;

    ParseTask(DefaultEngine owner, ParseParam param, ResultListener callback, DataItemListener listener)
    {
        this.owner = owner;
        this.param = param;
        this.callback = callback;
        this.listener = listener;
    }

    @Override
    public void run()
    {
        // A null param or an empty URL ends the task early, reporting a null result when a
        // callback exists.
        if (!owner.isValidParam(param))
        {
            if (callback != null)
                callback.onResult(null);
            return;
        }

        // Failing the URL check also yields a null result.
        if (!ParamValidator.isValid(param.getUrl()))
        {
            if (callback != null)
                callback.onResult(null);
        } else
        {
            ArticleParser.parse(param, callback, listener);
        }
    }
}
