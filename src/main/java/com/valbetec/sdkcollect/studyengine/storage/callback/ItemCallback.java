/*
 * Listener receiving one DataItem, or null when a fetch reads no row.
 */
package com.valbetec.sdkcollect.studyengine.storage.callback;

import com.valbetec.sdkcollect.studyengine.storage.DataItem;

public interface ItemCallback {

    public void onResult(DataItem item);
}
