/*
 * Exposes one lazily created entry point for article parsing and storage. Both calls are forwarded
 * to a DefaultEngine built in the private constructor.
 */
package com.valbetec.sdkcollect.studyengine;

import com.valbetec.sdkcollect.studyengine.parser.DataItemListener;
import com.valbetec.sdkcollect.studyengine.parser.ParseParam;
import com.valbetec.sdkcollect.studyengine.parser.ResultListener;
import com.valbetec.sdkcollect.studyengine.storage.StorageManager;

/**
 * 此类提供外部调用的门面，提供文章解析的基础服务
 */
public class EngineFacade implements StudyEngine
{
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * object to other threads.
     */
    private static volatile EngineFacade instance = null;
    private StudyEngine delegate = null;

    private EngineFacade()
    {
        delegate = new DefaultEngine();
    }

    public static EngineFacade getInstance()
    {
        if (instance == null)
        {
            synchronized (EngineFacade.class)
            {
                // The second check under the lock stops two threads that both saw null from
                // creating two facades.
                if (instance == null)
                    instance = new EngineFacade();
            }
        }
        return instance;
    }

    // ------------------------------------------------------------------------
    @Override
    public void parse(ParseParam param, ResultListener resultListener, DataItemListener dataListener)
    {
        delegate.parse(param, resultListener, dataListener);
    }

    @Override
    public StorageManager getStorage()
    {
        return delegate.getStorage();
    }
}
