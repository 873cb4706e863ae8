/*
 * Static entry point that passes the parse parameters and both listeners unchanged to the
 * ParseRequestManager instance.
 */
package com.valbetec.sdkcollect.studyengine.parser;

import com.valbetec.sdkcollect.studyengine.parser.task.ParseRequestManager;

public class ArticleParser
{
    public static void parse(final ParseParam param,final ResultListener listener,final DataItemListener dataItemListener)
    {
        ParseRequestManager.getInstance().parse(param, listener, dataItemListener);
    }
}
