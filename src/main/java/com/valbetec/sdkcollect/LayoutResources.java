/*
 * Names fixed int constants whose values share the upper 16 bits 0x7f04, a prefix no other class
 * here uses. The values ascend in source order from 0x7f040018 to 0x7f040046, with gaps between
 * some neighbours.
 */
package com.valbetec.sdkcollect;

/**
 * The class is final and static-only, so nothing is instantiated. Values are inlined into readers
 * at compile time, so readers must be recompiled after an edit.
 */
public final class LayoutResources {
    public static final int common_template = 0x7f040018;
    public static final int dialog_base_common = 0x7f040019;
    public static final int list_view_sub_title = 0x7f040029;
    public static final int list_view_with_no_pic = 0x7f04002a;
    public static final int list_view_with_one_pic = 0x7f04002b;
    public static final int list_view_with_three_pic = 0x7f04002c;
    public static final int list_view_with_url = 0x7f04002d;

    public static final int none_scroll_dialog_container = 0x7f040031;
    public static final int pop_window_template = 0x7f040032;
    public static final int scroll_dialog_container = 0x7f040034;

    public static final int setting_item_icon_desc = 0x7f040035;

    public static final int setting_item_subtitle = 0x7f040036;

    public static final int setting_item_two_text_checkbox = 0x7f040038;

    public static final int setting_login_info = 0x7f04003a;

    public static final int simple_popup_window_list_item = 0x7f04003c;

    public static final int two_choice_dialog = 0x7f040043;
    public static final int webview_pop_window = 0x7f040044;

    public static final int webview_popup_list_item = 0x7f040045;
    public static final int white_common_template = 0x7f040046;
}
