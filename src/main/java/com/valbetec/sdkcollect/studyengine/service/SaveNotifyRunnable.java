/*
 * Pool task that passes the articles just saved locally to HtmlExporter.exportAll, off the storage
 * callback's thread.
 */
package com.valbetec.sdkcollect.studyengine.service;

import com.valbetec.sdkcollect.studyengine.export.HtmlExporter;

class SaveNotifyRunnable implements Runnable
{
    final LocalSaveCallback parent;

     SaveNotifyRunnable(LocalSaveCallback localSaveCallback)
    {
        parent = localSaveCallback;
    }

    @Override
    public void run()
    {
        HtmlExporter.getInstance().exportAll(parent.items);
    }
}
