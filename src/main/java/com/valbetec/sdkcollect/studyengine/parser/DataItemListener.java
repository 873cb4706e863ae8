package com.valbetec.sdkcollect.studyengine.parser;

import com.valbetec.sdkcollect.studyengine.storage.DataItem;

/**
 * Called with each DataItem together with an int code.
 */
public abstract interface DataItemListener
{
    public abstract void onDataItem(DataItem dataItem,int code);
}
