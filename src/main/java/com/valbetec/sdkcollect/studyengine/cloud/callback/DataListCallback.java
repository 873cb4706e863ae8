/*
 * Receives entities loaded from the cloud; the callers shown pass null when there is nothing to
 * deliver.
 */
package com.valbetec.sdkcollect.studyengine.cloud.callback;

import com.valbetec.sdkcollect.studyengine.cloud.param.DataEntity;

import java.util.List;

public interface DataListCallback {
    void onLoaded(List<DataEntity> dataEntityList);
}
