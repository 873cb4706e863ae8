package com.valbetec.westudy.wxapi;

import com.valbetec.collectlib.network.report.StatHelper;

/**
 * Reports the result of a sign-in as stat 393050 (the login result): the way ("wx" for WeChat,
 * "qq" for QQ), the result code and, where there is one, the message.
 */
public class WXStatsReporter {

    private static final int LOGIN_RESULT = 393050;

    /** A WeChat sign-in result. */
    public static void reportWechatLoginResult(int code) {
        report("wx", code, "");
    }

    public static void reportWechatLoginResultWithMessage(int code, String message) {
        report("wx", code, message);
    }

    /** A QQ sign-in result. */
    public static void reportQqLoginResult(int code) {
        report("qq", code, "");
    }

    public static void reportQqLoginResultWithMessage(int code, String message) {
        report("qq", code, message);
    }

    private static void report(String way, int code, String message) {
        StatHelper.reportAsync(LOGIN_RESULT, new String[]{way, String.valueOf(code), message});
    }
}
