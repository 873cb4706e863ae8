/*
 * Reports the local item count when no user is logged in, as {"0", count, "0"}.
 */
package com.valbetec.westudy.collect;

import com.valbetec.collectlib.network.report.StatHelper;
import com.valbetec.sdkcollect.studyengine.storage.callback.IntCallback;

final class ProgressLogger implements IntCallback {

    @Override
    public void onResult(int result) {
        StatHelper.reportAsync(393064, new String[]{"0", result + "", "0"});
    }

}
