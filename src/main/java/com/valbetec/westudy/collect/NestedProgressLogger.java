/*
 * Second step of the logged-in count chain: reports the sum of both counts and the first count.
 */
package com.valbetec.westudy.collect;

import com.valbetec.collectlib.network.report.StatHelper;
import com.valbetec.sdkcollect.studyengine.storage.callback.IntCallback;

class NestedProgressLogger implements IntCallback {

    final ProgressForwarder forwarder;
    final int baseCount;

    NestedProgressLogger(ProgressForwarder pf, int total) {
        forwarder = pf;
        baseCount = total;
    }

    @Override
    public void onResult(int result) {
        // Example: baseCount 5 from countUserItems and result 3 from countLocalItems send {"1",
        // "8", "5"}.
        StatHelper.reportAsync(393064, new String[]{"1", (this.baseCount + result) + "", this.baseCount + ""});
    }

}
