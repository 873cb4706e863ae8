/*
 * Listener receiving the list of DataItem rows read by a list query.
 */
package com.valbetec.sdkcollect.studyengine.storage.callback;

import com.valbetec.sdkcollect.studyengine.storage.DataItem;

import java.util.List;

public interface ListCallback {

    public void onResult(List<DataItem> result);

}
