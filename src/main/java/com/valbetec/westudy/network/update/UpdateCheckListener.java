package com.valbetec.westudy.network.update;

/**
 * Follows one update check on the main thread: onStart when it begins, then onResult with the
 * answer and onFinish with its err (0 = the check succeeded).
 */
public interface UpdateCheckListener {

    void onStart();

    void onResult(CheckResult checkResult);

    void onFinish(int errCode);
}
