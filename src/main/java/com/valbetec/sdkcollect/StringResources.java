/*
 * Names fixed int constants whose values share the upper 16 bits 0x7f0a, a prefix no other class
 * here uses. The values ascend in source order from 0x7f0a000d to 0x7f0a00ed. The wx_ fields form
 * one unbroken run, 0x7f0a00e3 through 0x7f0a00ed.
 */
package com.valbetec.sdkcollect;

/**
 * The class is final and static-only. Its values are compile-time constants inlined into callers,
 * so editing one requires recompiling them.
 */
public final class StringResources {
    public static final int add_like = 0x7f0a000d;
    public static final int app_name = 0x7f0a0011;
    public static final int brower = 0x7f0a0015;
    public static final int cancel = 0x7f0a0017;
    public static final int cancel_like = 0x7f0a0018;

    public static final int cancel_with_count_down = 0x7f0a0019;
    public static final int description = 0x7f0a0034;
    public static final int feedback_us = 0x7f0a0047;
    public static final int font_size = 0x7f0a0049;
    public static final int helper_other = 0x7f0a006b;

    public static final int image = 0x7f0a0081;
    public static final int ok = 0x7f0a0099;
    public static final int share_friends = 0x7f0a00b9;
    public static final int share_pyq = 0x7f0a00c2;

    public static final int wx_login_get_access_success = 0x7f0a00e3;

    public static final int wx_share_cancel = 0x7f0a00e4;
    public static final int wx_share_denied = 0x7f0a00e5;
    public static final int wx_share_dialog_share2friend_text = 0x7f0a00e6;
    public static final int wx_share_dialog_share2timeline_text = 0x7f0a00e7;

    public static final int wx_share_dialog_title = 0x7f0a00e8;
    public static final int wx_share_friend = 0x7f0a00e9;
    public static final int wx_share_not_supported = 0x7f0a00ea;
    public static final int wx_share_setting_text = 0x7f0a00eb;
    public static final int wx_share_success = 0x7f0a00ec;
    public static final int wx_share_timeline = 0x7f0a00ed;
}
